package app.networks;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.model.networks.Network;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;
import app.home.MediaClickRouter;

/** The networks; a row opens the dialog of the network's titles. */
public class NetworkFragment extends RowAdapter<Network, NetworkFragment.NetworkHolder> {
    /** The id of the network whose titles the dialog shows. */
    public final MutableLiveData<String> networkId = new MutableLiveData<>();
    /** The dialog's list of titles; each click builds a new one. */
    public MediaClickRouter mediaClickRouter;

    public NetworkFragment(Context context) {
        super(context);
    }

    @Override
    protected NetworkHolder holder(View row) {
        return new NetworkHolder(row);
    }

    @Override
    protected View.OnClickListener open(NetworkHolder holder, Network item) {
        return new ClickAction(holder, item);
    }

    public class NetworkHolder extends RecyclerView.ViewHolder {
        public final NetworkFragment outer = NetworkFragment.this;

        public NetworkHolder(View row) {
            super(row);
        }
    }
}
