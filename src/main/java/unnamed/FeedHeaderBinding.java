/*
 * Holds the views of the feed header row as they are passed in, with fields that never change. The
 * birthday strip and the now-playing pill come as nested bindings with their own views. The live
 * section's title, see-all link and horizontal row are plain fields.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of item_feed_header: the birthday strip, the now-playing pill and the "LIVE now" row.
 */
public final class FeedHeaderBinding {
    public final LinearLayout root;
    public final BirthdayStripBinding birthdayStrip;
    public final NowPlayingBinding nowPlaying;
    public final RecyclerView liveRow;
    public final LinearLayout liveSection;
    public final TextView liveSeeAll;
    public final TextView liveTitle;

    /**
     * Every field is final and set only here, so a header binding always points at the same views.
     */
    public FeedHeaderBinding(LinearLayout root, BirthdayStripBinding birthdayStrip, NowPlayingBinding nowPlaying, RecyclerView liveRow, LinearLayout liveSection, TextView liveSeeAll, TextView liveTitle) {
        this.root = root;
        this.birthdayStrip = birthdayStrip;
        this.nowPlaying = nowPlaying;
        this.liveRow = liveRow;
        this.liveSection = liveSection;
        this.liveSeeAll = liveSeeAll;
        this.liveTitle = liveTitle;
    }
}
