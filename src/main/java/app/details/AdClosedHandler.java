/*
 * Adapts an AppNext ad-closed callback to one of two reward targets, picked by the constructor
 * used: an AdManager holder or a series rewarded-ad task. When the ad closes, it passes the stored
 * ad and position either straight to the target's own reward handler or to a static dispatch
 * method along with the target's outer object, depending on the enabled flag.
 */
package app.details;

import com.appnext.core.callbacks.OnAdClosed;

import ads.AdConfig2;
import series.SerieRewardedAdController;

public final class AdClosedHandler implements OnAdClosed {
	public final Object target;
	public final boolean enabled;
	public final AdConfig2 ad;
	public final int position;
	public final int kind;

	public AdClosedHandler(SerieRewardedAdController.SerieRewardedAdTask target, boolean enabled, AdConfig2 ad, int position) {
		this.kind = 1;
		this.target = target;
		this.enabled = enabled;
		this.ad = ad;
		this.position = position;
	}

	public AdClosedHandler(AdManager.AdManagerHolder target, boolean enabled, AdConfig2 ad, int position) {
		this.kind = 0;
		this.target = target;
		this.enabled = enabled;
		this.ad = ad;
		this.position = position;
	}

	@Override
	public final void onAdClosed() {
		// Kind is set to 0 only by the AdManagerHolder constructor and to 1 only by the task
		// constructor, so each branch's cast matches the object stored in target.
		switch (kind) {
			case 0:
				AdManager.AdManagerHolder holder = (AdManager.AdManagerHolder) target;
				boolean rewarded = enabled;
				AdConfig2 adConfig = ad;
				int p = position;
				if (rewarded) {
					holder.handleReward(adConfig, p);
				} else {
					AdManager.dispatchReward(holder.outer, adConfig, p);
				}
				break;
			default:
				SerieRewardedAdController.SerieRewardedAdTask task = (SerieRewardedAdController.SerieRewardedAdTask) target;
				boolean r = enabled;
				AdConfig2 ad2 = ad;
				int p2 = position;
				if (r) {
					task.handleSerieReward(ad2, p2);
				} else {
					SerieRewardedAdController.dispatchSerieReward(task.outer, ad2, p2);
				}
				break;
		}
	}
}
