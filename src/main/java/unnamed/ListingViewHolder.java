package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A live stream card of {@link ItemAdapter}: the host's initial behind the photo, a badge (audio or
 * viewer count), the host line and the stream title.
 */
public final class ListingViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final ImageView photoView;
    public final TextView hostView;
    public final TextView metaView;
    public final TextView statusView;
    public final TextView titleView;

    public ListingViewHolder(View rootView, ImageView photoView, TextView hostView, TextView metaView,
            TextView statusView, TextView titleView) {
        super(rootView);
        this.rootView = rootView;
        this.photoView = photoView;
        this.hostView = hostView;
        this.metaView = metaView;
        this.statusView = statusView;
        this.titleView = titleView;
    }
}
