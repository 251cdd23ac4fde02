/*
 * Builds the account screen in code as a vertical layout: a name line fed by
 * LoginViewModel.account, then three buttons. The view models share one MediaRepository taken from
 * the host. The clear button opens a confirm dialog whose buttons are wired to ClickAction and
 * DialogClickListener. The cancel and premium buttons hand the user's details or the subscribe
 * dialog to ClickAction. The host must also be a LifecycleOwner, because the name observer is
 * registered against it.
 */
package app.account;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.megaflix.R;
import com.megaflix.data.model.auth.UserAuth;
import com.megaflix.ui.base.RowAdapter;
import com.megaflix.ui.viewmodels.LoginViewModel;
import com.megaflix.ui.viewmodels.MoviesListViewModel;

import app.details.ClickAction;
import app.listeners.DialogClickListener;
import repository.MediaRepository;
import subscriptions.SubscriptionCancelItem;

/** The account (LoginViewModel.account): clear the watch history (after a confirm), cancel the subscription, go premium. */
public class MoviesListFragment extends Fragment {
    public MoviesListViewModel moviesListViewModel;

    @Override
    public View onCreateView(Activity host) {
        activity = host;
        moviesListViewModel = new MoviesListViewModel(MediaRepository.get(host));
        // Read once, when the view is built, so the cancel item keeps the id and name from that
        // moment even if the account changes later.
        UserAuth user = moviesListViewModel.repository.authManager.getUserInfo();
        LinearLayout layout = new LinearLayout(host);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(host);
        layout.addView(name);
        LoginViewModel login = new LoginViewModel(moviesListViewModel.repository);
        // The observer is registered before loadAccount, so the first account posted fills the
        // name. A premium value of 1 appends the tag, so a name "x" shows "x (premium)". The cast
        // throws if the host is not a LifecycleOwner.
        login.account.observe((LifecycleOwner) host, account -> name.setText(account.name + (account.premium == 1 ? " (premium)" : "")));
        login.loadAccount();
        Button clear = new Button(host);
        clear.setText("Clear history");
        clear.setOnClickListener(view -> {
            // Each click builds a new dialog, so its title and question are set again every time.
            Dialog dialog = RowAdapter.dialog(host, R.layout.dialog_remove_movie_from_history);
            ((TextView) dialog.findViewById(R.id.movietitle)).setText("History");
            ((TextView) dialog.findViewById(R.id.text_overview_label)).setText("Clear your watch history ?");
            // The confirm button gets a ClickAction holding this fragment and the dialog;
            // cancelling is handled by the next line.
            dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new ClickAction(this, dialog));
            dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogClickListener(dialog, 0));
            dialog.show();
        });
        layout.addView(clear);
        Button cancel = new Button(host);
        cancel.setText("Cancel subscription");
        // The item is built when the view is built, not at click time, from the user read above.
        cancel.setOnClickListener(new ClickAction(this, new SubscriptionCancelItem(user.id, user.name)));
        layout.addView(cancel);
        Button subscribe = new Button(host);
        subscribe.setText("Go premium");
        subscribe.setOnClickListener(view -> {
            Dialog dialog = RowAdapter.dialog(host, R.layout.dialog_subscribe);
            // The watch-ads option is hidden, so this dialog offers only the go-pro button.
            dialog.findViewById(R.id.view_watch_ads_to_play).setVisibility(View.GONE);
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickAction(host, dialog));
            dialog.show();
        });
        layout.addView(subscribe);
        return layout;
    }
}
