package app.details;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

/**
 * Logs each media view event with a fixed message and never inspects the view argument.
 */
public class MediaViewEventLogger implements MediaViewListener {

	@Override
	public void onComplete(MediaView mediaView) {

		gr.a_2.c("MediaViewEvent: Completed");

	}

	@Override
	public void onEnterFullscreen(MediaView mediaView) {

		gr.a_2.c("MediaViewEvent: EnterFullscreen");

	}

	@Override
	public void onExitFullscreen(MediaView mediaView) {

		gr.a_2.c("MediaViewEvent: ExitFullscreen");

	}

	@Override
	public void onFullscreenBackground(MediaView mediaView) {

		gr.a_2.c("MediaViewEvent: FullscreenBackground");

	}

	@Override
	public void onFullscreenForeground(MediaView mediaView) {

		gr.a_2.c("MediaViewEvent: FullscreenForeground");

	}

	@Override
	public void onPause(MediaView mediaView) {

		gr.a_2.c("MediaViewEvent: Paused");

	}

	@Override
	public void onPlay(MediaView mediaView) {

		gr.a_2.c("MediaViewEvent: Play");

	}

	@Override
	public void onVolumeChange(MediaView mediaView, float volume) {

		// The volume is inserted through %s, so 0.5f logs as "MediaViewEvent: Volume 0.5".
		gr.a_2.c("MediaViewEvent: Volume %s", volume);

	}
}
