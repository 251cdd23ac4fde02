/*
 * Vungle play callback that grants a reward when an ad ends, using the same two routes as the
 * other reward listeners: the holder's handleReward when immediate is true, otherwise
 * AdManager.dispatchReward on the holder's outer object. Every other callback, including the
 * single-argument onAdEnd and onError, does nothing.
 */
package app.details;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import ads.AdConfig2;

public class AdEndListener implements PlayAdCallback {
	public final boolean immediate;
	public final AdManager.AdManagerHolder owner;
	public final AdConfig2 ad;
	public final int position;

	public AdEndListener(AdManager.AdManagerHolder holder, boolean z, AdConfig2 adConfig2, int i) {
		this.owner = holder;
		this.immediate = z;
		this.ad = adConfig2;
		this.position = i;
	}

	@Override public void onAdEnd(String placementId) {
	}

	// Grants the reward once the ad has ended.
	@Override public void onAdEnd(String placementId, boolean completed, boolean skipped) {
		// Neither completed nor skipped is read, so the reward is granted in either case.
		if (this.immediate) {
			this.owner.handleReward(this.ad, this.position);
		} else {
			AdManager.dispatchReward(this.owner.outer, this.ad, this.position);
		}
	}

	@Override public void onAdLeftApplication(String placementId) {

	}

	@Override
	public void onError(String placementRefId, VungleException error) {
	}

	@Override public void onAdClick(String placementId) {

	}

	@Override public void onAdRewarded(String s) {

	}

	@Override public void creativeId(String s) {

	}

	@Override public void onAdStart(String s) {
	}

	@Override public void onAdViewed(String s) {

	}
}
