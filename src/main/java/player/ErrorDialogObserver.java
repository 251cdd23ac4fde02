/*
 * Receives the title reloaded for an error-dialog row as an RxJava Observer, and only onNext and
 * onError act. onNext reaches the dialog fragment's settings and auth through the holder's outer
 * fragment. It then opens the unlock dialog, starts a Facebook or Appodeal interstitial with a
 * listener that holds the fragment and media, or plays the media directly.
 */
package player;

import android.app.Dialog;

import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.megaflix.R;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.settings.Settings;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.details.ClickAction;
import app.listeners.AppodealInterstitialListener;
import app.listeners.ErrorDialogFragment;
import app.listeners.FacebookInterstitialListener;
import helpers.UserStatusHelper;
import util.ToastHelper;

/**
 * The reloaded movie of an error-dialog row: a premium one needs a premium user (else go premium:
 * ClickAction 29); otherwise the configured interstitial (Facebook, Appodeal) shows and the movie
 * plays when it closes; with any other network it plays at once.
 */
public class ErrorDialogObserver implements Observer<Object> {
    public final ErrorDialogFragment.ErrorDialogHolder holder;

    public ErrorDialogObserver(ErrorDialogFragment.ErrorDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNext(Object item) {
        // The emitted item must be a Media; anything else throws ClassCastException here.
        Media media = (Media) item;
        ErrorDialogFragment fragment = holder.outer;
        Settings settings = fragment.settingsManager.getSettings();
        // Locked only when the premium flag is exactly 1 and the user status is anything but 1. A
        // flag of 0 plays for everyone.
        if (media.getPremium() == 1 && UserStatusHelper.status(fragment.authManager) != 1) {
            Dialog dialog = holder.unlock(media, false);
            // The go-pro button is wired before show, so it responds from the first frame the
            // dialog appears.
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickAction(holder, dialog));
            dialog.show();
        } else if ("Facebook".equals(settings.getInterstitialAdNetwork())) {
            InterstitialAd ad = new InterstitialAd(fragment.context, settings.getFacebookUnitId());
            // The ad, the fragment and the media all go to the listener, which receives the load
            // and display events. Nothing plays here.
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new FacebookInterstitialListener(fragment, ad, media)).build());
        } else if ("Appodeal".equals(settings.getInterstitialAdNetwork())) {
            // Callbacks are registered before cache, so the listener is in place for this load's
            // events.
            Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(fragment, media));
            Appodeal.cache(fragment.player, Appodeal.INTERSTITIAL);
        } else {
            ErrorDialogFragment.playMedia(fragment, media);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed reload only shows a toast; no dialog opens and nothing plays.
        ToastHelper.showUnavailable(holder.outer.context);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }
}
