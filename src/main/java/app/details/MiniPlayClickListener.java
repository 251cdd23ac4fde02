/*
 * Handles taps on an episode's controls in the anime details screen, choosing its action from a
 * fixed kind code: 0 forwards to the holder's episode click, 1 downloads only when the settings
 * allow it, 2 opens a bottom mini-play dialog, and any other value downloads directly. The kind 2
 * dialog reuses this class with kind 3 for its download icon and hands its play button to
 * PlayButtonClickListener. A ResumeObserver fills the dialog's resume-progress views from the view
 * model's resume data for the episode.
 */
package app.details;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.megaflix.R;
import com.megaflix.ui.animes.AnimeDetailsActivity;

import ads.AdConfig2;
import app.listeners.DialogClickListener;
import util.ToastHelper;

public final class MiniPlayClickListener implements View.OnClickListener {
    public final AdManager.AdManagerHolder owner;
    public final AdConfig2 episode;
    public final int index;
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 fall through to the
     * unconditional download.
     */
    public final int kind;

    public MiniPlayClickListener(AdManager.AdManagerHolder owner, AdConfig2 episode, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.kind) {
            case 0:
                owner.onEpisodeClick(episode, index);
                break;

            case 1:
                AdManager.AdManagerHolder h = owner;
                AdConfig2 episode = this.episode;
                int index = this.index;

                // Only an exact value of 1 enables downloads; 0 or any other number shows the
                // disabled toast instead.
                int download_enabled = h.manager.repository.getSettings().getDownloadEnabled();

                if (download_enabled == 1) {
                    h.downloadEpisode(episode, index);
                } else {
                    // The manager's activity serves as the toast context and supplies the
                    // localized message.
                    Context context = h.manager.activity;

                    ToastHelper.showToast(context, context.getString(R.string.download_disabled));
                }

                break;
            case 2:
                final AdManager.AdManagerHolder h2 = owner;
                final AdConfig2 episode2 = this.episode;
                final int index2 = this.index;

                final Dialog dialog = new Dialog(h2.manager.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_mini_play);

                // Back presses and taps outside do not close the dialog, so the close button wired
                // below is the dismissal path set up here.
                dialog.setCancelable(false);
                // Only the layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // copyFrom keeps the dialog window's current attributes, and only gravity and size
                // are overridden to anchor it at the bottom and fill the screen.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                final TextView date_next_episode = (TextView) dialog.findViewById(R.id.text_view_video_next_release_date);
                final TextView text_viewDesc = dialog.findViewById(R.id.text_overview_label);
                final AppCompatRatingBar rating_bar = dialog.findViewById(R.id.rating_bar);
                final TextView view_movie_rating = dialog.findViewById(R.id.view_movie_rating);
                final ImageView mthumb = dialog.findViewById(R.id.next_cover_media);
                final ProgressBar mProgress = (ProgressBar) dialog.findViewById(R.id.resume_progress_bar);
                final TextView epReTitle = (TextView) dialog.findViewById(R.id.epResumeTitle);
                final TextView timeComplete = (TextView) dialog.findViewById(R.id.timeRemaning);
                final LinearLayout mComplete = dialog.findViewById(R.id.resumePlayProgress);
                final LinearLayout mResumeLayout = dialog.findViewById(R.id.resumeLinear);
                final ImageView episodeDownload = dialog.findViewById(R.id.episodeDownload);
                // Kind 3 reaches the default branch, so this icon downloads without the settings
                // check applied to kind 1.
                episodeDownload.setOnClickListener(new MiniPlayClickListener(h2, episode2, index2, 3));

                final Button playBtnDialog = (Button) dialog.findViewById(R.id.PlayButtonIcon);
                playBtnDialog.setOnClickListener(new PlayButtonClickListener(h2, episode2, index2, dialog, 0));

                // The observer is tied to the activity's lifecycle, so closing the dialog removes it.
                LiveData ldEpisode = h2.manager.viewModel.getResumeById(episode2.getId());

                AnimeDetailsActivity activity = (AnimeDetailsActivity) h2.manager.activity;

                ResumeObserver episodeResumeObserver = new ResumeObserver(h2, episode2, mProgress, mComplete, timeComplete, mResumeLayout);

                ldEpisode.observe(activity, episodeResumeObserver);
                // Dismissal detaches the resume observer explicitly, so it stops writing into this
                // dialog's views while the activity lives on.
                dialog.setOnDismissListener(d -> ldEpisode.removeObserver(episodeResumeObserver));

                date_next_episode.setText(episode2.getName());
                // The vote average arrives as a string on a 10-point scale and is halved for the
                // five-star bar, e.g. "7.6" gives 3.8 stars; a non-numeric string makes parseFloat
                // throw.
                rating_bar.setRating(Float.parseFloat(episode2.getVoteAverage()) / 2);
                view_movie_rating.setText(String.valueOf(episode2.getVoteAverage()));
                epReTitle.setText(episode2.getName());
                date_next_episode.setText(episode2.getName());

                text_viewDesc.setText(episode2.getOverview());

                /* thumbnail */
                Glide.with(h2.manager.activity).load(episode2.getStillPath()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mthumb);

                View dialogBtnClose = dialog.findViewById(R.id.bt_close);

                dialogBtnClose.setOnClickListener(new DialogClickListener(dialog, 7));

                dialog.show();
                // The prepared layout params are applied after show(), replacing the window
                // attributes the dialog was shown with.
                dialog.getWindow().setAttributes(lp);

                break;
            default:
                owner.downloadEpisode(this.episode, this.index);
                break;
        }
    }
}
