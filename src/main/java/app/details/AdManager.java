/*
 * Turns a media's seasons into one flat episode list and binds each episode to a RowBinding built
 * in code. The row shows a title, buttons and a resume bar filled asynchronously from the
 * repository. Row clicks and the Sources button pass through AdManagerHolder.gate. The gate either
 * runs the play step at once or stores it in pending and shows the unlock dialog. The rewarded
 * ad's listener later calls handleReward, which runs the stored step. Playing goes through a
 * server list to showPlacement, which resolves hosted links through a quality callback or plays
 * them directly. The constructor loads the AdMob rewarded ad and keeps it in rewardedAd.
 */
package app.details;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.megaflix.R;
import com.megaflix.data.local.AuthManager;
import com.megaflix.data.local.SettingsManager;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.settings.Settings;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.player.activities.EmbedActivity;
import com.megaflix.ui.viewmodels.AnimeViewModel;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ads.AdConfig2;
import ads.AdPlacement;
import downloads.DownloadMenu;
import history.HistoryItem;
import links.EpisodeLink;
import links.MediaLink;
import repository.MediaRepository;
import seasons.AdGroup;
import util.ToastHelper;
import utils.ColorConstants;

/**
 * The episodes of the anime screen (and, through series.SerieRewardedAdController, of the serie
 * screen): a row per episode with its resume progress. A row plays through the unlock gate and the
 * server list; its buttons download the episode, show its sources and (anime) its mini-play dialog.
 * It keeps the rewarded ads that unlock an episode.
 */
public class AdManager extends RecyclerView.Adapter<AdManager.AdManagerHolder> {
    public final DetailsScreen activity;
    public final Context context;
    public final MediaRepository repository;
    public final SettingsManager settingsManager;
    public final AuthManager authManager;
    public final AnimeViewModel viewModel;
    public MaxRewardedAd maxRewardedAd;
    public StartAppAd startAppAd;
    /**
     * In the shown code this is assigned only in the load callback, so it stays null until a load
     * succeeds and also if the load fails, since no failure callback is overridden.
     */
    public RewardedAd rewardedAd;
    public Object adMobInterstitial;
    public Media media;
    /**
     * A flat copy of all seasons' episodes. Row positions index into it.
     */
    public List<AdConfig2> episodes = new ArrayList<>();

    public AdManager(DetailsScreen activity, Media media, AnimeViewModel viewModel) {
        this.activity = activity;
        context = activity;
        repository = activity.mediaRepository;
        settingsManager = repository.settingsManager;
        authManager = repository.authManager;
        this.viewModel = viewModel;
        // setMedia runs after repository and the managers are set, and loadInterstitial after
        // that, because the ad load reads the rewarded unit id from repository settings.
        setMedia(media);
        loadInterstitial();
    }

    public void setMedia(Media media) {
        this.media = media;
        // A fresh list is built season by season. For example, seasons of 3 and 2 episodes give 5
        // rows, with the first season at positions 0 to 2. notifyDataSetChanged then rebinds every
        // row.
        episodes = new ArrayList<>();
        for (AdGroup season : media.getSeasons()) {
            episodes.addAll(season.getEpisodes());
        }
        notifyDataSetChanged();
    }

    public static AdConfig2 firstEpisode(Media media) {
        // Looks only at the first season. It returns null when there are no seasons or the first
        // season is empty, even if a later season has episodes.
        return media.getSeasons().isEmpty() || media.getSeasons().get(0).getEpisodes().isEmpty() ? null : media.getSeasons().get(0).getEpisodes().get(0);
    }

    /** Loads the AdMob rewarded ad that unlocks an episode (again, once one was shown). */
    public void loadInterstitial() {
        // The load is asynchronous. A later successful load replaces rewardedAd with the new ad.
        RewardedAd.load(activity, repository.getSettings().getAdmobRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }
        });
    }

    /** The listener of the episode's server list (StreamChoiceListener kind 0 on the anime screen). */
    protected DialogInterface.OnClickListener serverChoice(HistoryItem item, History history) {
        // Casts the screen to AnimeDetailsActivity to reach its handler, so on any other
        // DetailsScreen this throws unless a subclass overrides the method.
        return new StreamChoiceListener(((AnimeDetailsActivity) activity).handler, item, history, media);
    }

    /**
     * A factory for subclasses to supply their own holder type.
     */
    protected AdManagerHolder holder(RowBinding binding) {
        return new AdManagerHolder(this, binding);
    }

    /** Plays an unlocked episode: its server list. */
    public void play(AdConfig2 episode) {
        // Writes the media's poster into the episode object itself, so the episode in the list
        // keeps it afterwards.
        if (episode.posterPath == null) {
            episode.posterPath = media.getPosterPath();
        }
        PlayerApps.choose(activity, episode.getName(), episode.getVideos(), serverChoice(PlayerApps.item(episode), PlayerApps.history(media)));
    }

    /**
     * dispatchReward, launchStream, continueAfterAd and startItem all ignore index and just call
     * play.
     */
    public static void dispatchReward(AdManager manager, AdConfig2 episode, int index) {
        manager.play(episode);
    }

    public static void launchStream(AdManager manager, AdConfig2 episode, int index) {
        manager.play(episode);
    }

    public static void continueAfterAd(AdManager manager, AdConfig2 episode, int index) {
        manager.play(episode);
    }

    public static void startItem(AdManager manager, AdConfig2 episode, int index) {
        manager.play(episode);
    }

    /** Plays video position of the episode; a hosted one through the resolver and its quality chooser. */
    public void showPlacement(AdConfig2 episode, String server, List list, int position) {
        // applyServer runs with the chosen server before either way of playing.
        ColorConstants.applyServer(context, server, false, settingsManager, authManager);
        // The list is raw, so an element that is not an AdPlacement throws ClassCastException
        // here.
        AdPlacement video = (AdPlacement) list.get(position);
        // Only a resolvable value of 1 goes through the resolver. The callback gets the same list
        // and position so it can play the chosen quality; any other value plays the link as is.
        if (video.getResolvable() == 1) {
            PlayerApps.resolve(context, video.getLink(), new QualitySelectionCallback(this, episode, list, position));
        } else {
            playStreamUrl(episode, video.getLink(), list, position);
        }
    }

    public void playStreamUrl(AdConfig2 episode, String url, List list, int position) {
        // Casting to EpisodeLink works for the episode videos because AdPlacement extends
        // EpisodeLink.
        PlayerApps.play(context, PlayerApps.history(media), episode, url, (EpisodeLink) list.get(position));
    }

    /** Downloads the stream into the app's downloads; the finished download keeps the title. */
    public void playMediaUrl(AdConfig2 episode, String url, List list, int position) {
        // Despite the method's name, this downloads rather than plays. The toast shows as soon as
        // the download is started.
        DownloadMenu.download(context, url, episode.getName(), media);
        ToastHelper.showToast(context, "Downloading " + episode.getName());
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public AdManagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own RowBinding built in code; no layout is inflated.
        return holder(new RowBinding(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(AdManagerHolder holder, int position) {
        AdConfig2 episode = episodes.get(position);
        RowBinding row = holder.binding;
        // Label and name are joined by two spaces, so label "E1" and name "Pilot" show "E1
        // Pilot". A null label prints as "null".
        row.title.setText(episode.getLabel() + "  " + episode.getName());
        // The last argument picks the action: 0 for the row click, 1 for Download and 2 for Info.
        row.root.setOnClickListener(new MiniPlayClickListener(holder, episode, position, 0));
        // Recycled holders still carry the buttons of their earlier episode. Without clearing
        // them, every bind would add another set of buttons.
        row.buttons.removeAllViews();
        row.button("Download", new MiniPlayClickListener(holder, episode, position, 1));
        // Sources passes the same gate as the row. Once through, its server list uses the holder's
        // Inner listener instead of serverChoice.
        row.button("Sources", v -> holder.gate(episode, position, () -> PlayerApps.choose(context, episode.getName(), episode.getVideos(), holder.new Inner(episode))));
        // The Info button exists only on the anime screen.
        if (activity instanceof AnimeDetailsActivity) {
            row.button("Info", new MiniPlayClickListener(holder, episode, position, 2));
        }
        // The lookup runs on the io scheduler and its result is delivered on the main thread. The
        // observer gets the holder and episode to fill the row.
        repository.getResume(episode.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResumeProgressObserver(holder, episode));
    }

    /** An episode row: title, resume progress and time left, buttons. */
    public static class RowBinding {
        public final LinearLayout root;
        public final TextView title;
        public final ProgressBar resumeProgressBar;
        public final TextView timeRemaining;
        public final LinearLayout buttons;

        public RowBinding(Context context) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(context);
            // The horizontal style gives a determinate bar. With a maximum of 100, the progress
            // reads as a percentage, and the bar stays hidden until a resume result shows it.
            resumeProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            resumeProgressBar.setMax(100);
            resumeProgressBar.setVisibility(View.GONE);
            timeRemaining = new TextView(context);
            buttons = new LinearLayout(context);
            root.addView(title);
            root.addView(resumeProgressBar);
            root.addView(timeRemaining);
            root.addView(buttons);
        }

        void button(String label, View.OnClickListener listener) {
            Button button = new Button(root.getContext());
            button.setText(label);
            button.setOnClickListener(listener);
            buttons.addView(button);
        }
    }

    public static class AdManagerHolder extends RecyclerView.ViewHolder {
        /**
         * All three names refer to the same AdManager.
         */
        public final AdManager outer, owner, manager;
        public final RowBinding binding;
        /** What the unlock dialog's rewarded ad runs once it rewards: the row's play or its sources. */
        private Runnable pending;

        public AdManagerHolder(AdManager manager, RowBinding binding) {
            super(binding.root);
            outer = owner = this.manager = manager;
            this.binding = binding;
        }

        public void onEpisodeClick(AdConfig2 episode, int index) {
            gate(episode, index, () -> manager.play(episode));
        }

        /** The gate before play: no videos, premium, watch-ads-to-unlock (the ad then runs play), free. */
        public void gate(AdConfig2 episode, int index, Runnable play) {
            Settings settings = manager.settingsManager.getSettings();
            int premium = manager.media.getPremium();
            int user = manager.authManager.getUserAuth().getPremium();
            if (episode.getVideos().isEmpty()) {
                ToastHelper.showNoStreams(manager.context);
            } else if (premium == 1 && user == 1) {
                play.run();
            } else if (settings.getWatchAdsToUnlock() == 1 && premium != 1 && user == 0) {
                // Stored before the dialog opens, so the reward that arrives later runs this row's
                // step, whether that is play or sources.
                pending = play;
                Dialog dialog = PlayerApps.dialog(manager.activity, R.layout.watch_to_unlock);
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(rewardButton(episode, index, dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(this, dialog));
                DialogClickHelper.showWithClickListener(dialog, 5, dialog.findViewById(R.id.bt_close), PlayerApps.bottom(dialog));
            } else if (settings.getWatchAdsToUnlock() == 0 && premium == 0 || user == 1 && premium == 0) {
                play.run();
            } else {
                ToastHelper.showPremiumRequired(manager.context);
            }
        }

        /** The unlock dialog's watch-ads button: the rewarded ad of the configured network. */
        protected View.OnClickListener rewardButton(AdConfig2 episode, int index, Dialog dialog) {
            // The true flag becomes the listener's autoPlay path, which ends in handleReward and
            // so runs pending.
            return new RewardAdClickListener(this, episode, index, true, dialog);
        }

        /** The sources' play option: the video through AdManager.showPlacement. */
        protected View.OnClickListener playOption(AdConfig2 episode, int which, Dialog dialog) {
            // Hands over the picked video's server together with the whole videos list and its
            // index, which showPlacement uses to pick the video again.
            return new ActionClickListener2(manager, episode, episode.getVideos().get(which).getServer(), episode.getVideos(), which, dialog);
        }

        public void handleReward(AdConfig2 episode, int index) {
            // pending is cleared before it runs, so a repeated reward call does not replay it.
            // With nothing stored, the episode is played. The index is not used.
            Runnable play = pending != null ? pending : () -> manager.play(episode);
            pending = null;
            play.run();
        }

        /**
         * startStream, onAdShown and openItem are all the same as handleReward.
         */
        public void startStream(AdConfig2 episode, int index) {
            handleReward(episode, index);
        }

        public void onAdShown(AdConfig2 episode, int index) {
            handleReward(episode, index);
        }

        public void openItem(AdConfig2 episode, int index) {
            handleReward(episode, index);
        }

        /** Downloads the episode's first video, through the resolver's quality chooser when it is hosted. */
        public void downloadEpisode(AdConfig2 episode, int index) {
            // Unlike gate, this has no watch-ads path: a premium media with a user whose premium
            // value is not 1 is refused outright.
            if (manager.media.getPremium() == 1 && manager.authManager.getUserAuth().getPremium() != 1) {
                ToastHelper.showPremiumRequired(manager.context);
            } else if (episode.getVideos().isEmpty()) {
                ToastHelper.showNoStreams(manager.context);
            } else if (episode.getVideos().get(0).getResolvable() == 1) {
                // Only the first video is ever downloaded. A hosted one goes through the resolver
                // with position 0, and the other case goes straight to playMediaUrl.
                PlayerApps.resolve(manager.context, episode.getVideos().get(0).getLink(), new StreamQualityCallback(manager, episode, episode.getVideos(), 0));
            } else {
                manager.playMediaUrl(episode, episode.getVideos().get(0).getLink(), episode.getVideos(), 0);
            }
        }

        /**
         * playSource and playEpisode ignore position and play the given url and video.
         */
        public void playSource(AdConfig2 episode, int position, String url, AdPlacement video) {
            PlayerApps.play(manager.context, PlayerApps.history(manager.media), episode, url, video);
        }

        public void playEpisode(AdConfig2 episode, int position, String url, AdPlacement video) {
            playSource(episode, position, url, video);
        }

        /** A server picked among the episode's sources: its embed page, or the ways to play it. */
        public class Inner implements DialogInterface.OnClickListener {
            /**
             * Kept so the lambdas below can pass the holder, since inside them this would be the
             * Inner.
             */
            public final AdManagerHolder holder = AdManagerHolder.this;
            public final AdConfig2 episode;

            public Inner(AdConfig2 episode) {
                this.episode = episode;
            }

            @Override
            public void onClick(DialogInterface picker, int which) {
                // which is used as an index into the episode's videos, the list the picker was
                // given.
                AdPlacement video = episode.getVideos().get(which);
                String server = video.getServer();
                // The embed check comes first, so an embed video opens the embed page even when it
                // is also resolvable.
                if (video.getEmbed() == 1) {
                    EmbedActivity.open(manager.context, video.getLink());
                } else if (video.getResolvable() == 1) {
                    // Option 0 plays the video. Option 1 closes the options dialog and resolves
                    // the link, and SourceQualityCallback receives the video's index.
                    PlayerApps.options(manager.context, List.of("Play", "Choose a quality"), (dialog, i) -> i == 0 ? playOption(episode, which, dialog)
                            : v -> {
                                dialog.dismiss();
                                PlayerApps.resolve(manager.context, video.getLink(), new SourceQualityCallback(holder, episode, which));
                            });
                } else {
                    ArrayList<MediaLink> links = PlayerApps.links(video.getLink(), server);
                    // Option 0 plays. Option 4, "Always use", goes to DismissClickListener with
                    // the server. Options 1 to 3 become QualityClickListener modes 0 to 2 through
                    // i - 1, using the links built above.
                    PlayerApps.options(manager.context, List.of("Play", "Classic player", "In-app player", "Other app", "Always use " + server),
                            (dialog, i) -> i == 0 ? playOption(episode, which, dialog)
                                    : i == 4 ? new DismissClickListener(manager, server, dialog, 0)
                                    : new QualityClickListener(this, links, 0, episode, dialog, i - 1));
                }
            }
        }
    }
}
