/*
 * AppLovin MAX banner-view listener for the anime details screen. Every callback, from load and
 * display through expand, collapse, click and both failure cases, has an empty body, so the screen
 * reacts to none of these events.
 */
package app.details;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.megaflix.ui.animes.AnimeDetailsActivity;

public class AnimeAdViewListener implements MaxAdViewAdListener {


	public AnimeAdViewListener(AnimeDetailsActivity activity) {
	}

	@Override public void onAdExpanded(MaxAd ad) {

	}

	@Override public void onAdCollapsed(MaxAd ad) {

	}

	@Override public void onAdLoaded(MaxAd ad) {
	}

	@Override public void onAdDisplayed(MaxAd ad) {

	}

	@Override public void onAdHidden(MaxAd ad) {

	}

	@Override public void onAdClicked(MaxAd ad) {

	}

	@Override public void onAdLoadFailed(String adUnitId, MaxError error) {

	}

	@Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {

	}
}
