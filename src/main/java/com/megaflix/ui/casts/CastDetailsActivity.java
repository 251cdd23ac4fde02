/*
 * Shows the cast member from the "cast" extra as a vertical stack of name, biography and a button,
 * all built in code with no layout resource. The button's listener gets the activity and a
 * CastProfile that holds only the two profile fields copied from the cast.
 */
package com.megaflix.ui.casts;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.megaflix.data.model.credits.Cast;

import app.details.DispatchClickListener;
import cast.CastProfile;

/** A cast member's profile (extra "cast") with a button to the member's Facebook page. */
public class CastDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must hold a Cast, and it is read before any view is built because every view
        // takes a value from it.
        Cast cast = (Cast) getIntent().getSerializableExtra("cast");
        CastProfile profile = new CastProfile();
        profile.facebook = cast.getFacebook();
        profile.facebookId = cast.getFacebookId();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(cast.getName());
        name.setTextSize(20);
        TextView biography = new TextView(this);
        biography.setText(cast.getBiography());
        Button facebook = new Button(this);
        facebook.setText("Facebook");
        facebook.setOnClickListener(new DispatchClickListener(this, profile));
        layout.addView(name);
        layout.addView(biography);
        layout.addView(facebook);
        setContentView(layout);
    }
}
