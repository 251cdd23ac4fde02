/*
 * Shows an upcoming title built in code. Once UpcomingViewModel posts the detail, a vertical
 * layout gets a poster and three text rows, and a load error shows a toast. The id comes from the
 * Upcoming object stored in the "movie" extra.
 */
package com.megaflix.ui.upcoming;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.megaflix.data.model.upcoming.Upcoming;
import com.megaflix.ui.viewmodels.UpcomingViewModel;

import repository.MediaRepository;
import util.ToastHelper;
import utils.ColorConstants;

/** An upcoming title (extra "movie"), loaded by UpcomingViewModel: its poster, title, release date and overview. */
public class UpcomingTitlesActivity extends Activity implements LifecycleOwner {
    public UpcomingViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        viewModel = new UpcomingViewModel(MediaRepository.get(this));
        // Views are appended, never replaced, so each further post of upcomingDetail adds another
        // poster and another text block.
        viewModel.upcomingDetail.observe(this, upcoming -> {
            ImageView poster = new ImageView(this);
            ColorConstants.loadImage(this, poster, upcoming.getPosterPath());
            layout.addView(poster);
            for (String text : new String[] {upcoming.getTitle(), "Release: " + upcoming.getReleaseDate(), upcoming.getOverview()}) {
                TextView view = new TextView(this);
                view.setText(text);
                layout.addView(view);
            }
        });
        viewModel.error.observe(this, message -> ToastHelper.showToast(this, "Could not load: " + message));
        // Needs a serializable Upcoming under "movie"; if the extra is missing, reading .id on the
        // null cast throws NullPointerException.
        viewModel.loadUpcomingDetail(((Upcoming) getIntent().getSerializableExtra("movie")).id);
    }
}
