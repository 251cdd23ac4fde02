/*
 * Unity Ads banner listener that shows the anime screen's banner container when a banner loads and
 * hides it, logging the error, when a load fails. Leaving the app destroys the banner, and a click
 * does nothing.
 */
package app.details;

import android.view.View;

import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import timber.log.Timber;

public class BannerListener implements BannerView.IListener {

	public final AnimeDetailsActivity activity;

	public BannerListener(AnimeDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBannerLoaded(BannerView banner) {
		activity.binding.unityBannerContainer.setVisibility(View.VISIBLE);
		Timber.d("ready");
	}

	@Override
	public void onBannerClick(BannerView banner) {
	}

	@Override
	public void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo) {
		Timber.d("Banner Error%s", errorInfo);
		activity.binding.unityBannerContainer.setVisibility(View.GONE);
	}

	@Override
	public void onBannerLeftApplication(BannerView banner) {
		banner.destroy();
	}
}
