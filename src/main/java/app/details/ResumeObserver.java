/*
 * Shows or hides an episode's resume block each time the observed Resume changes. The block and
 * its progress row appear only when the resume has a position and a positive duration, matches
 * this episode and was saved on this device. When shown, the block gives the percent watched and
 * the formatted time left.
 */
package app.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.megaflix.data.model.media.Resume;

import ads.AdConfig2;
import utils.ColorConstants;

/** The mini-play dialog's resume block: shown with progress and time left when this device stopped in the episode. */
public final class ResumeObserver implements Observer<Resume> {
    public final AdManager.AdManagerHolder owner;
    public final AdConfig2 episode;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView timeRemaining;
    public final LinearLayout resumeLayout;

    public ResumeObserver(AdManager.AdManagerHolder owner, AdConfig2 episode, ProgressBar progressBar, LinearLayout progressLayout, TextView timeRemaining, LinearLayout resumeLayout) {
        this.owner = owner;
        this.episode = episode;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.timeRemaining = timeRemaining;
        this.resumeLayout = resumeLayout;
    }

    @Override
    public void onChanged(Resume resume) {
        // Every check must pass for the block to show. The null checks come before the duration
        // compare and the id and device comparisons, so a null resume or a missing position or
        // duration hides the block instead of failing.
        boolean here = resume != null && resume.getResumePosition() != null && resume.getDuration() != null && resume.getDuration() > 0
                && episode.getId().equals(resume.getMediaId()) && ColorConstants.getDeviceId(owner.manager.context).equals(resume.getDeviceId());
        resumeLayout.setVisibility(here ? View.VISIBLE : View.GONE);
        progressLayout.setVisibility(here ? View.VISIBLE : View.GONE);
        if (here) {
            // This is integer percent, truncated toward zero: a position of 1500 and a duration of
            // 6000 give 1500*100/6000 = 25.
            progressBar.setProgress(resume.getResumePosition() * 100 / resume.getDuration());
            timeRemaining.setText(ColorConstants.formatTime(ResumeCalculator.remainingTime(resume, resume.getDuration()), true));
        }
    }
}
