package com.megaflix.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.R;
import com.megaflix.data.local.AuthManager;
import com.megaflix.data.local.SettingsManager;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.credits.Cast;
import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.data.model.networks.Network;
import com.megaflix.data.model.upcoming.Upcoming;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.listeners.DialogClickListener;
import data.LocalDatabase;
import logging.AppLogger;
import repository.MediaRepository;

/**
 * What the app's lists share: the repository and managers their listeners reach, rows of a title
 * (plus a button, "Remove" unless the list names it, where the list has one) bound to the
 * listeners each list gives, and loading the rows off the main thread. The lists' "Fragment" and
 * "Adapter" classes extend it.
 */
public abstract class RowAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    public final Context context;
    public final MediaRepository repository;
    public final MediaRepository mediaRepository;
    public final MediaRepository animeRepository;
    public final MediaRepository serieRepository;
    public final LocalDatabase database;
    public final SettingsManager settingsManager;
    public final AuthManager authManager;
    public List<T> items = new ArrayList<>();
    public Callable<List<? extends T>> source = ArrayList::new;
    public String actionText = "Remove";

    protected RowAdapter(Context context) {
        this.context = context;
        repository = mediaRepository = animeRepository = serieRepository = MediaRepository.get(context);
        database = repository.database;
        settingsManager = repository.settingsManager;
        authManager = repository.authManager;
    }

    /** The rows come from the source, read off the main thread; refresh() reads it again. */
    public RowAdapter<T, H> from(Callable<List<? extends T>> source) {
        this.source = source;
        refresh();
        return this;
    }

    /** The rows are the first page of a backend list, e.g. "api/media". */
    public RowAdapter<T, H> from(String path, Class<? extends T> type) {
        return from(() -> repository.api.page(path, 1, type));
    }

    public void refresh() {
        fetch(source, list -> {
            items = new ArrayList<>(list);
            notifyDataSetChanged();
        });
    }

    /** Runs the deletion through the Rx completable off the main thread, then reads the rows again. */
    public void delete(Action deletion) {
        Completable.fromAction(deletion).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refresh, e -> AppLogger.error("Could not remove: %s", e));
    }

    public static <L> void fetch(Callable<L> source, Consumer<? super L> done) {
        Observable.fromCallable(source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(done, e -> AppLogger.error("Could not load a list: %s", e));
    }

    /** A dialog of the layout, no title, transparent; its bt_close (if any) dismisses it. */
    public static Dialog dialog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View close = dialog.findViewById(R.id.bt_close);
        if (close != null) {
            close.setOnClickListener(new DialogClickListener(dialog, 0));
        }
        return dialog;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        TextView title = new TextView(parent.getContext());
        title.setId(R.id.title);
        title.setPadding(24, 16, 24, 16);
        row.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        row.addView(new Button(parent.getContext()));
        return holder(row);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        T item = items.get(position);
        ViewGroup row = (ViewGroup) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(label(item));
        row.setOnClickListener(open(holder, item));
        View.OnClickListener action = action(holder, item);
        ((TextView) row.getChildAt(1)).setText(actionText);
        row.getChildAt(1).setVisibility(action == null ? View.GONE : View.VISIBLE);
        row.getChildAt(1).setOnClickListener(action);
    }

    protected abstract H holder(View row);

    /** The listener a tap on the row runs. */
    protected abstract View.OnClickListener open(H holder, T item);

    /** The listener of the row's button; none (no button) by default. */
    protected View.OnClickListener action(H holder, T item) {
        return null;
    }

    protected String label(T item) {
        if (item instanceof Media) {
            Media media = (Media) item;
            return media.getTitle() != null ? media.getTitle() : media.getName();
        } else if (item instanceof LatestEpisodes) {
            return ((LatestEpisodes) item).getName() + " - " + ((LatestEpisodes) item).getEpisodeName();
        } else if (item instanceof Cast) {
            return ((Cast) item).getName();
        } else if (item instanceof Network) {
            return ((Network) item).getName();
        }
        return item instanceof Upcoming ? ((Upcoming) item).getTitle() : String.valueOf(item);
    }

    /** The holder of lists whose listeners take the list itself. */
    public static class Row extends RecyclerView.ViewHolder {
        public Row(View row) {
            super(row);
        }
    }
}
