package com.megaflix.ui.upcoming;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.megaflix.data.model.upcoming.Upcoming;

import utils.ColorConstants;

/** An upcoming title (extra "movie"): its poster, title, release date and overview. */
public class UpcomingTitlesActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Upcoming upcoming = (Upcoming) getIntent().getSerializableExtra("movie");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView poster = new ImageView(this);
        ColorConstants.loadImage(this, poster, upcoming.getPosterPath());
        layout.addView(poster);
        for (String text : new String[] {upcoming.getTitle(), "Release: " + upcoming.getReleaseDate(), upcoming.getOverview()}) {
            TextView view = new TextView(this);
            view.setText(text);
            layout.addView(view);
        }
        setContentView(layout);
    }
}
