/*
 * Holds a text post's feed row: its view binding and the feed fragment it was built with, both
 * fixed at construction.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Feed row holder of a text post.
 */
public final class TextPostViewHolder extends ViewHolder {
    public final FeedTextBinding binding;
    public final MeetupFeedFragment callbacks;

    public TextPostViewHolder(FeedTextBinding binding, MeetupFeedFragment callbacks) {
        // The binding's root view becomes this row's item view.
        super(binding.root);
        this.binding = binding;
        this.callbacks = callbacks;
    }
}
