/*
 * Fills AnimeDetailsActivity's native ad layout from a Facebook Audience Network NativeAd once the
 * ad loads, reading and writing the activity's nativeAd, binding, adOptionsView and nativeAdMedia
 * fields. onAdLoaded checks that the callback is for the activity's current ad and detaches that
 * ad from old views. It then places the AdChoices view, copies the ad's texts into the layout,
 * registers the clickable views and tags each asset view. Errors, clicks, impressions and media
 * downloads are ignored.
 */
package app.details;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.megaflix.R;
import com.megaflix.ui.animes.AnimeDetailsActivity;

import logging.AppLogger;

import java.util.ArrayList;

public class NativeAdLoadListener implements NativeAdListener {
    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A null nativeAd also returns here, before any of its methods is called.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            // Ignore callbacks for an ad other than the current one
            return;
        }

        // Unregistering first releases any views from an earlier registration, because
        // registerViewForInteraction below binds the ad again.
        activity.nativeAd.unregisterView();

        if (activity.binding.adChoicesContainer != null) {
            // Put the AdChoices view into its container.
            activity.adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.binding.nativeAdLayout);

            // Clearing first keeps a second load from stacking another AdChoices view in the
            // container.
            activity.binding.adChoicesContainer.removeAllViews();
            activity.binding.adChoicesContainer.addView(activity.adOptionsView, 0);
        }

        NativeAd nativeAd = activity.nativeAd;
        View inflate = activity.binding.nativeAdLayout;
        AppLogger.debug("Aspect ratio of ad: %s", nativeAd.getAspectRatio());
        // Each id must exist inside nativeAdLayout; a missing one gives null, and the matching
        // setText or setListener call then throws.
        MediaView nativeAdIcon = (MediaView) inflate.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) inflate.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView) inflate.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) inflate.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdSocialContext = (TextView) inflate.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = (Button) inflate.findViewById(R.id.native_ad_call_to_action);
        activity.nativeAdMedia = (MediaView) inflate.findViewById(R.id.native_ad_media);
        activity.nativeAdMedia.setListener(new MediaViewEventLogger());

        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE, not GONE, hides the button while keeping its space in the layout.
        nativeAdCallToAction.setVisibility(!nativeAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        sponsoredLabel.setText(R.string.sponsored);

        // Views that react to clicks on the ad
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(activity.nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // nativeAdLayout is the container, nativeAdMedia shows the main media and nativeAdIcon the
        // icon; only the icon, media and call-to-action views are clickable, not the title or
        // body.
        nativeAd.registerViewForInteraction(activity.binding.nativeAdLayout, activity.nativeAdMedia, nativeAdIcon, clickableViews);

        // The tags record each view's asset role for the SDK; the sponsored label gets none.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    public NativeAdLoadListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    public final AnimeDetailsActivity activity;
}
