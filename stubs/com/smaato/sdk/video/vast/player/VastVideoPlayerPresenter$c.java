// Stand-in for the Smaato SDK player presenter's icon-click callback.
package com.smaato.sdk.video.vast.player;

public final class VastVideoPlayerPresenter$c {
    public final VastVideoPlayerPresenter this$0;

    public VastVideoPlayerPresenter$c(VastVideoPlayerPresenter this$0) {
        this.this$0 = this$0;
    }
}
