package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of a thumbnail cell; its loading icon hides when the image job it started ends. */
public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public final FeedMediaBinding binding;
    /** The image load running for this cell now. */
    public Job currentJob;

    public ThumbnailHolder(FeedMediaBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
