/*
 * Vungle load callback whose success and error methods are both empty, so neither outcome triggers
 * any action.
 */
package app.details;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class RewardedAdListener implements LoadAdCallback {
	public RewardedAdListener(AdManager.AdManagerHolder holder) {
	}

	@Override public void onAdLoad(String placementRefId) {
	}

	@Override
	public void onError(String placementRefId, VungleException error) {
	}
}
