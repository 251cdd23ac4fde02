// Stand-in for an obfuscated Vungle interface: a play callback (dg.n_2) whose errors arrive as AdPlaybackError.
package adcallbacks;

import aderrors.AdPlaybackError;

public interface AdPlaybackCallback extends dg.n_2 {
    void onError(String placementId, AdPlaybackError error);

    @Override
    default void onError(String placementId, fg.a_2 error) {
        onError(placementId, error instanceof AdPlaybackError ? (AdPlaybackError) error : new AdPlaybackError());
    }
}
