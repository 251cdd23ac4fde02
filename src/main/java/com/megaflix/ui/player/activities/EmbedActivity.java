/*
 * Opens a link full screen in a WebView with JavaScript enabled, and shows the link as plain text
 * when building or loading the WebView throws.
 */
package com.megaflix.ui.player.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/** Shows an embed page (extra "link") in a WebView, or its address when no WebView is available. */
public class EmbedActivity extends Activity {
    /**
     * The link travels as the "link" extra, which onCreate reads back.
     */
    public static void open(Context context, String link) {
        context.startActivity(new Intent(context, EmbedActivity.class).putExtra("link", link));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String link = getIntent().getStringExtra("link");
        // Any RuntimeException raised while building or loading the view falls back to a text view
        // holding the link.
        try {
            WebView web = new WebView(this);
            web.getSettings().setJavaScriptEnabled(true);
            web.loadUrl(link);
            setContentView(web);
        } catch (RuntimeException noWebView) {
            TextView text = new TextView(this);
            text.setText(link);
            setContentView(text);
        }
    }
}
