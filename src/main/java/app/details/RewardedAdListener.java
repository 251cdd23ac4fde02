package app.details;

/**
 * Holds no reference to the holder, and load and error callbacks change nothing.
 */
public class RewardedAdListener implements dg.l_2 {
	public RewardedAdListener(AdManager.AdManagerHolder holder) {
	}

	@Override public void onAdLoad(String placementRefId) {
	}

	@Override
	public void onError(String placementRefId, fg.a_2 error) {
	}
}
