// Stand-in for the Smaato SDK player presenter's companion-click callback.
package com.smaato.sdk.video.vast.player;

public final class VastVideoPlayerPresenter$b {
    public final VastVideoPlayerPresenter this$0;

    public VastVideoPlayerPresenter$b(VastVideoPlayerPresenter this$0) {
        this.this$0 = this$0;
    }
}
