/*
 * Pairs a follower row's PersonActionRowBinding with the ConversationAdapter that created the
 * holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one follower row. */
public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public final ConversationAdapter adapter;
    public final PersonActionRowBinding binding;

    public ConversationViewHolder(ConversationAdapter adapter, PersonActionRowBinding binding) {
        // The binding's container view, not a root layout, becomes the item view the RecyclerView
        // recycles.
        super(binding.container);
        this.adapter = adapter;
        this.binding = binding;
    }
}
