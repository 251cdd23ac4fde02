/*
 * Holds the download being built and the user agents offered for it, both set once when a
 * DefaultFacade is made here; facade and preferences are the same instance.
 */
package com.megaflix.ui.downloadmanager.ui.adddownload;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.ui.downloadmanager.ui.main.DownloadItem;

import java.util.List;

import core.DefaultFacade;
import options.DownloadOption;

/** The download being added (params: its user agent is optionValue) and the user agents to choose from. */
public class AddDownloadViewModel {
    public final DownloadItem params = new DownloadItem();
    public final DefaultFacade facade;
    public final DefaultFacade preferences;
    public final MutableLiveData<List<DownloadOption>> options = new MutableLiveData<>();

    public AddDownloadViewModel(Context context) {
        facade = preferences = new DefaultFacade(context);
        // The saved agent wins; the facade's default fills in only when none is saved.
        params.optionValue = preferences.getOptionValue() != null ? preferences.getOptionValue() : facade.getDefaultOptionValue();
        options.setValue(facade.getOptions());
    }
}
