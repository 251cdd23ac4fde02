/*
 * Resumes the ad flow after a Unity Ads ad finishes showing. Only the completion callback acts.
 * Depending on notifyOwner, it either reports the item and position back to the owning holder or
 * continues directly through AdManager's static path on the holder's outer object. The completion
 * state is not read, so a skipped ad and a fully watched ad lead to the same result.
 */
package app.details;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsShowListener implements IUnityAdsShowListener {
    public final AdManager.AdManagerHolder owner;
    /**
     * Chooses between the holder's onAdShown callback (true) and AdManager.continueAfterAd
     * (false).
     */
    public final boolean notifyOwner;
    public final ads.AdConfig2 item;
    /**
     * Position passed along unchanged with item to whichever continuation runs.
     */
    public final int position;

    public UnityAdsShowListener(AdManager.AdManagerHolder owner, boolean notifyOwner, ads.AdConfig2 item, int position) {
        this.owner = owner;
        this.notifyOwner = notifyOwner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onUnityAdsShowComplete(String str, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        if (this.notifyOwner) {
            this.owner.onAdShown(this.item, this.position);
        } else {
            AdManager.continueAfterAd(this.owner.outer, this.item, this.position);
        }
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public void onUnityAdsShowClick(String str) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public void onUnityAdsShowFailure(String str, UnityAds.UnityAdsShowError unityAdsShowError, String str2) {
    }

    @Override // com.unity3d.ads.IUnityAdsShowListener
    public void onUnityAdsShowStart(String str) {
    }
}
