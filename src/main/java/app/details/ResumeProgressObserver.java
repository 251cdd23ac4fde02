/*
 * Updates a resume progress bar and a remaining-time label from Resume values pushed by an RxJava
 * stream. Each onNext checks that the value is for the item held here and was saved on this
 * device. It then either shows both views with the computed percentage and time, or resets and
 * hides them. Subscription, errors and completion are ignored, so an error leaves the views as
 * they were.
 */
package app.details;

import android.annotation.SuppressLint;
import android.view.View;

import com.megaflix.data.model.media.Resume;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import ads.AdConfig2;
import org.jetbrains.annotations.NotNull;
import utils.ColorConstants;

/**
 * Observes the saved resume point of an episode and shows its progress.
 */
public class ResumeProgressObserver implements Observer {


    public final AdManager.AdManagerHolder owner;
    public final AdConfig2 item;

    /**
     * Instantiates a new observer for setting the resume progress bar and remaining time.
     */
    public ResumeProgressObserver(AdManager.AdManagerHolder holder, AdConfig2 item) {
        owner = holder;
        this.item = item;

    }
    
    @Override
    public void onSubscribe(@NotNull Disposable disposable) {

    }

    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    @Override
    public void onNext(@NotNull Object resume) {
        if (matchesResume((Resume) resume)) {

            // Percentage of the duration already watched, in double arithmetic. A position of 1500
            // in a duration of 6000 gives 25.0, shown as 25. A zero duration gives Infinity, which
            // the int cast turns into Integer.MAX_VALUE.
            double progress = (((Resume) resume).getResumePosition().intValue() * 100.0) / ((Resume) resume).getDuration().intValue();

            owner.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            owner.binding.resumeProgressBar.setProgress((int) progress);
            owner.binding.timeRemaining.setVisibility(View.VISIBLE);

            owner.binding.timeRemaining.setText(ColorConstants.formatTime(ResumeCalculator.remainingTime((Resume) resume, ((Resume) resume).getDuration().intValue()), true));
        } else {
            // Resetting to 0 before hiding keeps a value left from an earlier match off the bar.
            owner.binding.resumeProgressBar.setProgress(0);
            owner.binding.resumeProgressBar.setVisibility(View.GONE);
            owner.binding.timeRemaining.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    // The resume point belongs to this episode and was saved on this device.
    private boolean matchesResume(Resume x) {
        // The null checks come first, so the id matcher and the progress calculation never see a
        // missing media id or resume position.
        return x.getMediaId() != null && (x.getResumePosition() != null) &&
                IdMatcher.matchesId(item, x.getMediaId()) &&
                ColorConstants.getDeviceId(owner.manager.context).equals(x.getDeviceId());
    }

}
