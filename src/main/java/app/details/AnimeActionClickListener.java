/*
 * Click handler for the anime details screen that runs one of two actions on a media item, chosen
 * by kind. Kind 0 opens the system share sheet with a text message built from the title, the app
 * name and install URL from settings, and a link ending in the media id. Any other kind starts the
 * player with the media's original name, poster, stream link and subtitles, unless the wifi-only
 * check stops it.
 */
package app.details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

import utils.ColorConstants;
import util.NetworkUtil;
import util.ToastHelper;

public final class AnimeActionClickListener implements View.OnClickListener {

	public final AnimeDetailsActivity activity;
	public final Media media;
	public final int kind;

	public AnimeActionClickListener(AnimeDetailsActivity activity, Media media, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.media = media;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				AnimeDetailsActivity detailsActivity = activity;
				Media m = media;
				// Fails fast with a NullPointerException, before any settings are read, if the
				// listener was built without an activity.
				Objects.requireNonNull(detailsActivity);

				Intent share = new Intent();
				share.setAction(Intent.ACTION_SEND);

				Bundle b = new Bundle();

				b.putString(Intent.EXTRA_TEXT,
						"Seen " + " '" + m.getTitle() + "'" + " on " + detailsActivity.settingsManager.getSettings().getAppName()
								+ "  yet ?" + Uri.parse("https://share.example/animes/" + m.getId())
								+ " - " + " Install the application via " + Uri.parse(detailsActivity.settingsManager.getSettings().getAppUrl()));

				share.putExtras(b);
				// The text/plain type lets any app that accepts plain-text ACTION_SEND offer
				// itself as a target.
				share.setType("text/plain");

				detailsActivity.startActivity(share);
				break;
			default:
				detailsActivity = activity;
				m = media;
				Objects.requireNonNull(detailsActivity);

				String title = m.getOriginalName();
				String poster = m.getPoster();
				String streamingLink = m.getStreamingLink();
				String subtitlesUrl = m.getSubtitlesUrl();
				// Playback on a mobile connection is blocked when the wifi-only setting is on.
				if (detailsActivity.preferences.getBoolean("wifi_check", false) && NetworkUtil.isMobileNetwork(detailsActivity)) {
					ToastHelper.showWifiWarning(detailsActivity);
					break;
				}
				ColorConstants.startPlayer(detailsActivity, title, poster, streamingLink, detailsActivity.settingsManager, subtitlesUrl);
				break;
		}
	}
}
