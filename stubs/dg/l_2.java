// Stand-in for an obfuscated Vungle interface: the load callback of Vungle.loadAd (LoadAdCallback-shaped).
package dg;

public interface l_2 {
    void onAdLoad(String placementId);

    void onError(String placementId, fg.a_2 error);
}
