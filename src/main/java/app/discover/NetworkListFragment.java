package app.discover;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.model.networks.Network;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;
import app.home.MediaClickRouter;

/** The networks to discover; a row opens the dialog of the network's titles. */
public class NetworkListFragment extends RowAdapter<Network, NetworkListFragment.NetworkListHolder> {
    /** The id of the network whose titles the dialog shows. */
    public final MutableLiveData<String> networkId = new MutableLiveData<>();
    /** The dialog's list of titles; each click builds a new one. */
    public MediaClickRouter mediaClickRouter;

    public NetworkListFragment(Context context) {
        super(context);
    }

    @Override
    protected NetworkListHolder holder(View row) {
        return new NetworkListHolder(row);
    }

    @Override
    protected View.OnClickListener open(NetworkListHolder holder, Network item) {
        return new ClickAction(holder, item);
    }

    public class NetworkListHolder extends RecyclerView.ViewHolder {
        public final NetworkListFragment outer = NetworkListFragment.this;

        public NetworkListHolder(View row) {
            super(row);
        }
    }
}
