package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one follower row. */
public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public final ConversationAdapter adapter;
    public final ViewBinding2 binding;

    public ConversationViewHolder(ConversationAdapter adapter, ViewBinding2 binding) {
        super(binding.container);
        this.adapter = adapter;
        this.binding = binding;
    }
}
