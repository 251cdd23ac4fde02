/*
 * Handles three callbacks for the anime details screen through one object that holds the activity.
 * When the introductory overlay is dismissed, it clears the activity's overlay field. For any cast
 * state other than 1, it asks the activity to show the overlay. Each loaded native ad is rendered
 * into the screen's ad container and replaces the previous ad, which is destroyed. An ad that
 * arrives while the screen is destroyed, finishing or changing configuration is destroyed without
 * being shown.
 */
package app.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.megaflix.R;
import com.megaflix.ui.animes.AnimeDetailsActivity;

import java.util.Objects;

public final class AnimeNativeAdListener implements CastStateListener, IntroductoryOverlay.OnOverlayDismissedListener, NativeAd.OnNativeAdLoadedListener {

    /**
     * Its overlay, native ad and binding fields are read and written directly by these callbacks.
     */
    public final AnimeDetailsActivity activity;

    @Override
    public void onOverlayDismissed() {
        activity.introductoryOverlay = null;
    }

    @Override
    public void onCastStateChanged(int newState) {
        AnimeDetailsActivity activity = this.activity;
        // Throws NullPointerException if the listener was built without an activity.
        Objects.requireNonNull(activity);
        // 1 means no cast devices are available.
        if (newState != 1) {
            activity.showIntroductoryOverlay();
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AnimeDetailsActivity activity = this.activity;
        // Only a live screen that is not being recreated gets the ad; otherwise the else branch
        // destroys the new ad and draws nothing.
        if (!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            // The old ad is destroyed before its field is overwritten, so its resources are
            // released rather than lost along with the reference.
            NativeAd nativeAd2 = activity.adMobNativeAd;
            if (nativeAd2 != null) {
                nativeAd2.destroy();
            }
            activity.adMobNativeAd = nativeAd;
            // Inflated without a parent; it is added to the container only after every asset is
            // filled in.
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
            // Each asset view is registered with the NativeAdView so the SDK knows which view
            // shows which asset.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            // Among the optional assets, a missing body, call to action, price, store, rating or
            // advertiser becomes INVISIBLE and keeps its space, while a missing icon becomes GONE
            // and collapses.
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            // Called after all assets are bound, linking the ad to the registered views.
            nativeAdView.setNativeAd(nativeAd);
            // Any earlier ad view is removed first, so the container holds only this one.
            activity.binding.adViewContainer.removeAllViews();
            activity.binding.adViewContainer.addView(nativeAdView);
        } else {
            nativeAd.destroy();
        }
    }

    /**
     * The same activity serves all three callbacks.
     */
    public AnimeNativeAdListener(AnimeDetailsActivity activity, int kind) {
        this.activity = activity;
    }

}
