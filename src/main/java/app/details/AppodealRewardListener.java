/*
 * Appodeal rewarded-video callbacks that grant a reward only when the video finishes, passing the
 * stored ad and position either to the holder's handleReward or to AdManager.dispatchReward on its
 * outer object, depending on immediate. The load, show, close, expiry and click callbacks are
 * empty.
 */
package app.details;

import com.appodeal.ads.RewardedVideoCallbacks;

import ads.AdConfig2;

public class AppodealRewardListener implements RewardedVideoCallbacks {

	public final boolean immediate;
	public final AdManager.AdManagerHolder owner;
	public final AdConfig2 ad;
	public final int position;

	public AppodealRewardListener(AdManager.AdManagerHolder holder, boolean z, AdConfig2 adConfig2, int i) {
		this.owner = holder;
		this.immediate = z;
		this.ad = adConfig2;
		this.position = i;
	}

	@Override
	public void onRewardedVideoLoaded(boolean precache) {

	}

	@Override
	public void onRewardedVideoFailedToLoad() {

	}

	@Override
	public void onRewardedVideoShown() {
	}

	@Override
	public void onRewardedVideoShowFailed() {

	}

	@Override
	public void onRewardedVideoFinished(double amount, String currency) {

		// The SDK's amount and currency are not used; the stored ad and position decide what is
		// granted.
		if (this.immediate) {
			this.owner.handleReward(this.ad, this.position);
		} else {
			AdManager.dispatchReward(this.owner.outer, this.ad, this.position);
		}

	}

	@Override
	public void onRewardedVideoClosed(boolean finished) {

	}

	@Override
	public void onRewardedVideoExpired() {

	}

	@Override
	public void onRewardedVideoClicked() {

	}
}
