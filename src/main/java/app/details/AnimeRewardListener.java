/*
 * Waits for the reward of an unlock ad and then plays the episode. It implements both the StartApp
 * completion callback and the AdMob reward callback, and both lead to one reward step. With
 * autoPlay it goes through the holder's handleReward, which runs the step stored by gate.
 * Otherwise it calls AdManager.dispatchReward, which plays the episode directly.
 */
package app.details;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import ads.AdConfig2;

/**
 * The reward of the episode unlock (StartApp video, kind 1; AdMob reward, kind 0): the episode
 * plays, from the holder or through its AdManager.
 */
public final class AnimeRewardListener implements VideoListener, OnUserEarnedRewardListener {
    public final AdManager.AdManagerHolder owner;
    public final boolean autoPlay;
    public final AdConfig2 episode;
    public final int index;
    /**
     * Stored but not read by this class.
     */
    public final int kind;

    public AnimeRewardListener(AdManager.AdManagerHolder owner, boolean autoPlay, AdConfig2 episode, int index, int kind) {
        this.owner = owner;
        this.autoPlay = autoPlay;
        this.episode = episode;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onVideoCompleted() {
        reward();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        reward();
    }

    private void reward() {
        if (autoPlay) {
            // This path runs the holder's pending step, which may be the sources list rather than
            // play.
            owner.handleReward(episode, index);
        } else {
            // This path skips pending and always plays the episode.
            AdManager.dispatchReward(owner.outer, episode, index);
        }
    }
}
