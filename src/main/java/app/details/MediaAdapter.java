/*
 * Lists media items in a RecyclerView. Each row shows the title, premium badge, scaled rating,
 * vote value, poster and a genre name. A click listener is attached that carries the holder and
 * its item.
 */
package app.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.genres.Genre;

import databinding.MediaItemBinding;

import utils.ColorConstants;

import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MediaViewHolder> {
    public Context context;
    public List<Media> items;

    @Override
    public int getItemCount() {
        List<Media> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(MediaAdapter.MediaViewHolder holder, int position) {
        Media item = items.get(position);
        holder.binding.title.setText(item.getTitle());
        // Only a premium value of 1 shows the badge. Every other value sets GONE explicitly,
        // because a recycled row would otherwise keep its old visibility.
        if (item.getPremium() == 1) {
            holder.binding.premiumLabel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.premiumLabel.setVisibility(View.GONE);
        }
        holder.binding.rootLayout.setOnClickListener(new DispatchClickListener(holder, item));
        // The vote average is halved for the bar, so 8.0 shows as 4.0.
        MediaRatingBinder.applyRating(item, 2.0f, holder.binding.ratingBar);
        MediaCountBinder.bindCount(item, holder.binding.ratingValue);
        ColorConstants.loadImage(context, holder.binding.posterImage, item.getPosterPath());
        // Each genre overwrites the same text view, so the last genre's name remains; with no
        // genres, the view keeps whatever text the recycled row had.
        for (Genre genre : item.getGenres()) {
            holder.binding.genreText.setText(genre.getName());
        }
    }

    @Override
    public MediaAdapter.MediaViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with attachToParent false, because RecyclerView attaches rows itself.
        MediaItemBinding itemBinding = MediaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MediaAdapter.MediaViewHolder(itemBinding);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public final MediaItemBinding binding;
        public final MediaAdapter outer = MediaAdapter.this;

        public MediaViewHolder(MediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
