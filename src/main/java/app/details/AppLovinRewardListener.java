/*
 * Holds one pending playback request (owner, item, position and a directPlay flag) as an AppLovin
 * MAX rewarded-ad listener, and starts that playback once the rewarded video completes. Every
 * other callback is empty, so a load failure, a display failure or an ad hidden before completion
 * starts nothing.
 */
package app.details;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import ads.AdConfig2;

public class AppLovinRewardListener implements MaxRewardedAdListener {
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

    }

    /**
     * directPlay picks the route: true calls owner.startStream with item and position, false
     * passes the same pair to AdManager.launchStream along with owner.manager.
     */
    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
             if(directPlay){
                 owner.startStream(item,position);
             }else{
                 AdManager.launchStream(owner.manager,item,position);
             }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

    }

    public AppLovinRewardListener(AdManager.AdManagerHolder owner, boolean directPlay, AdConfig2 item, int position) {
        this.owner = owner;
        this.directPlay = directPlay;
        this.item = item;
        this.position = position;
    }

    public final AdManager.AdManagerHolder owner;
    public final boolean directPlay;
    public final AdConfig2 item;
    public final int position;
}
