/*
 * Holds a HeaderLayoutBinding for a RecyclerView item, using binding.root as the item view, along
 * with a MeetupFeedFragment reference.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;

public final class FeedViewHolder extends ViewHolder {

    public final HeaderLayoutBinding binding;

    public final MeetupFeedFragment owner;

    public FeedViewHolder(final HeaderLayoutBinding binding, final MeetupFeedFragment owner) {
        super(binding.root);
        this.binding = binding;
        this.owner = owner;
    }
}
