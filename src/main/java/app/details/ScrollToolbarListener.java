/*
 * Fades a details-screen toolbar in as a scroll view moves, setting its background from a fixed
 * dark color whose alpha depends on the scroll offset. Kind 0, built from the anime activity and
 * its media, reads the offset from the activity's binding and also toggles the toolbar title. Kind
 * 1 only recolors a given toolbar from a given NestedScrollView.
 */
package app.details;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity;

import util.UiTools;

public final class ScrollToolbarListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public ScrollToolbarListener(AnimeDetailsActivity owner, Media item) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
    }

    public ScrollToolbarListener(NestedScrollView owner, Toolbar item) {
        this.kind = 1;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onScrollChanged() {
        switch (this.kind) {
            case 0: {
                final AnimeDetailsActivity h = (AnimeDetailsActivity) owner;
                final Media item = (Media) this.item;
                int scrollY = h.binding.scrollView.getScrollY();
                int colorWithoutAlpha = Color.parseColor("#E6070707");

                // Within the first 256 pixels the scroll offset masks the toolbar alpha and the title is hidden
                if (scrollY < 256) {
                    // For 0 to 255 the shifted offset forms the top byte of the mask, so alpha is
                    // 0xE6 AND scrollY. For example, scrollY 128 gives mask 0x80FFFFFF and color
                    // 0x80070707, and alpha never exceeds 0xE6.
                    colorWithoutAlpha &= 0x00ffffff | scrollY << 24;

                    h.binding.toolbarTitle.setText("");

                    h.binding.toolbarTitle.setVisibility(View.GONE);

                } else {
                    // From 256 pixels on, the full color is used and the media name is shown.
                    h.binding.toolbarTitle.setText(item.getName());

                    h.binding.toolbarTitle.setVisibility(View.VISIBLE);
                }

                h.binding.toolbar.setBackgroundColor(colorWithoutAlpha);

                break;
            }

            default: {
                final NestedScrollView scrollView = (NestedScrollView) owner;
                final Toolbar toolbar = (Toolbar) this.item;
                int state = UiTools.state;
                int scrollY = scrollView.getScrollY();
                int colorWithoutAlpha = Color.parseColor("#E6070707");

                // Same alpha masking as kind 0, without touching a title.
                toolbar.setBackgroundColor(scrollY < 256 ? colorWithoutAlpha & (scrollY << 24 | 0x00ffffff) : colorWithoutAlpha);

                break;
            }
        }
    }
}
