/*
 * IronSource rewarded-video listener that grants a reward only in onRewardedVideoAdRewarded,
 * passing the stored ad and position to the holder's handleReward when immediate is set, or
 * otherwise to AdManager.dispatchReward with the holder's outer object. The availability, open,
 * close, start, end, show-failure and click events take no action.
 */
package app.details;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import ads.AdConfig2;

public class RewardedVideoHandler implements RewardedVideoListener {
	public final AdManager.AdManagerHolder owner;
	public final boolean immediate;
	public final AdConfig2 ad;
	public final int position;

	public RewardedVideoHandler(AdManager.AdManagerHolder holder, boolean z, AdConfig2 adConfig2, int i) {
		this.owner = holder;
		this.immediate = z;
		this.ad = adConfig2;
		this.position = i;
	}

	@Override
	public void onRewardedVideoAvailabilityChanged(boolean b) {

	}

	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoAdClosed() {

	}

	@Override
	public void onRewardedVideoAdStarted() {

	}

	@Override
	public void onRewardedVideoAdEnded() {

	}

	@Override
	public void onRewardedVideoAdRewarded(Placement placement) {

		// The placement argument is not read; what gets rewarded comes from the ad and position
		// fixed at construction.
		if (this.immediate) {
			this.owner.handleReward(this.ad, this.position);
		} else {
			AdManager.dispatchReward(this.owner.outer, this.ad, this.position);
		}

	}

	@Override
	public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

	}

	@Override
	public void onRewardedVideoAdClicked(Placement placement) {

	}
}
