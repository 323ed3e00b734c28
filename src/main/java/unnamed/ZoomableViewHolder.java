package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.chat.ZoomableImageView;

/** A full-screen zoomable image page of {@link ItemAdapter}. */
public final class ZoomableViewHolder extends RecyclerView.ViewHolder {
    public final ZoomableImageView zoomView;

    public ZoomableViewHolder(ZoomableImageView zoomView) {
        super(zoomView);
        this.zoomView = zoomView;
    }
}
