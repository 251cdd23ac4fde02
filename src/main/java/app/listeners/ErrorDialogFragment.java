/*
 * A list of other movies shown in a dialog when the player cannot play a stream. The constructor
 * builds a MainViewModel over the adapter's repository and loads api/media as Media rows. show()
 * builds the dialog in code with this adapter as its list, and each row click goes to
 * DispatchClickListener. The static playMedia closes that dialog, when it exists, before playing
 * the chosen movie.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import app.details.DispatchClickListener;
import viewmodels.MainViewModel;

/**
 * The player's error dialog: other movies to watch instead. A row reloads its movie
 * (DispatchClickListener 26, ErrorDialogObserver), which plays after the configured interstitial.
 */
public class ErrorDialogFragment extends PlayerMediaAdapter<Media, ErrorDialogFragment.ErrorDialogHolder> {
    public final MainViewModel viewModel;
    /**
     * Null until show() runs, and each call to show() replaces it with a new dialog.
     */
    public Dialog dialog;

    public ErrorDialogFragment(EasyPlexMainPlayer player) {
        super(player);
        viewModel = new MainViewModel(repository);
        from("api/media", Media.class);
    }

    public static void playMedia(ErrorDialogFragment fragment, Media media) {
        // The null check covers a call made before show() has created the dialog.
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        fragment.playMedia(media);
    }

    /** Opens the dialog: the message, the movies and a close button. */
    public void show() {
        // The layout is built entirely in code as a vertical column: the message, the movie list
        // and the close button, in that order.
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText("This stream can't be played. Watch another title:");
        layout.addView(message);
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(this);
        layout.addView(list);
        Button close = new Button(context);
        close.setText("Close");
        // The close button hands this dialog to DialogClickListener with kind 0.
        close.setOnClickListener(new DialogClickListener(dialog, 0));
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
    }

    @Override
    protected ErrorDialogHolder holder(View row) {
        return new ErrorDialogHolder(this, row);
    }

    @Override
    protected View.OnClickListener open(ErrorDialogHolder holder, Media media) {
        return new DispatchClickListener(holder, media);
    }

    public static class ErrorDialogHolder extends PlayerMediaAdapter.MediaHolder<ErrorDialogFragment> {
        public ErrorDialogHolder(ErrorDialogFragment outer, View row) {
            super(outer, row);
        }
    }
}
