package app.home;

import android.content.Context;
import android.view.View;

import com.megaflix.data.local.SettingsManager;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;

/** Titles whose rows open the details screen of their type (anime, movie or serie; others open nothing). */
public class MediaClickRouter extends RowAdapter<Media, RowAdapter.Row> {
    public MediaClickRouter(Context context, SettingsManager settingsManager) {
        super(context);
    }

    @Override
    protected Row holder(View row) {
        return new Row(row);
    }

    @Override
    protected View.OnClickListener open(Row holder, Media item) {
        return new ClickAction(this, item);
    }
}
