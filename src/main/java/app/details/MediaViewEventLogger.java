/*
 * Facebook Audience Network media-view listener that only writes each playback event to the Timber
 * info log: completion, entering and leaving fullscreen, fullscreen moving to the background or
 * foreground, pause, play and volume change. It holds no state and never touches the media view.
 */
package app.details;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

import timber.log.Timber;

public class MediaViewEventLogger implements MediaViewListener {

	@Override
	public void onComplete(MediaView mediaView) {

		Timber.i("MediaViewEvent: Completed");

	}

	@Override
	public void onEnterFullscreen(MediaView mediaView) {

		Timber.i("MediaViewEvent: EnterFullscreen");

	}

	@Override
	public void onExitFullscreen(MediaView mediaView) {

		Timber.i("MediaViewEvent: ExitFullscreen");

	}

	@Override
	public void onFullscreenBackground(MediaView mediaView) {

		Timber.i("MediaViewEvent: FullscreenBackground");

	}

	@Override
	public void onFullscreenForeground(MediaView mediaView) {

		Timber.i("MediaViewEvent: FullscreenForeground");

	}

	@Override
	public void onPause(MediaView mediaView) {

		Timber.i("MediaViewEvent: Paused");

	}

	@Override
	public void onPlay(MediaView mediaView) {

		Timber.i("MediaViewEvent: Play");

	}

	@Override
	public void onVolumeChange(MediaView mediaView, float volume) {

		// The float volume is formatted through %s, so it prints as Java's default string form of
		// a float.
		Timber.i("MediaViewEvent: Volume %s", volume);

	}
}
