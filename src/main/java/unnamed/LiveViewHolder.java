package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A "live now" bubble of {@link ItemAdapter}: host photo in a ring, LIVE badge, host line and viewer count. */
public final class LiveViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout rootView;
    public final ImageView photoView;
    public final FrameLayout frameView;
    public final TextView badgeView;
    public final TextView statusView;
    public final TextView metaView;

    public LiveViewHolder(LinearLayout rootView, ImageView photoView, FrameLayout frameView, TextView badgeView,
            TextView statusView, TextView metaView) {
        super(rootView);
        this.rootView = rootView;
        this.photoView = photoView;
        this.frameView = frameView;
        this.badgeView = badgeView;
        this.statusView = statusView;
        this.metaView = metaView;
    }
}
