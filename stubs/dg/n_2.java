// Stand-in for an obfuscated Vungle interface: the play callback of Vungle.playAd (PlayAdCallback-shaped).
package dg;

public interface n_2 {
    void creativeId(String creativeId);

    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onAdEnd(String placementId);

    void onAdClick(String placementId);

    void onAdRewarded(String placementId);

    void onAdLeftApplication(String placementId);

    void onError(String placementId, fg.a_2 error);

    void onAdViewed(String placementId);
}
