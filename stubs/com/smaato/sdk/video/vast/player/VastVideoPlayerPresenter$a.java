// Stand-in for the Smaato SDK player presenter's video-click callback.
package com.smaato.sdk.video.vast.player;

public final class VastVideoPlayerPresenter$a {
    public final VastVideoPlayerPresenter this$0;

    public VastVideoPlayerPresenter$a(VastVideoPlayerPresenter this$0) {
        this.this$0 = this$0;
    }
}
