package app.details;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import util.ToastHelper;

/**
 * A {@link AdEventListener} that shows the StartApp ad once it is received,
 * or reports an error when none could be received.
 */
public class AdEventForwarder implements AdEventListener{
    public final AdManager.AdManagerHolder holder;

    public AdEventForwarder(AdManager.AdManagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        // The ad is shown straight from the load callback. A failed load only reports an error
        // through holder.manager.context.
        holder.manager.startAppAd.showAd();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        ToastHelper.showError(holder.manager.context);
    }


}
