/*
 * Pairs one inbox conversation row's binding with the ChatListAdapter that created the holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A conversation row of the chat inbox. */
public final class ConversationHolder extends RecyclerView.ViewHolder {
    public final ChatListAdapter owner;
    public final ChatConversationRowBinding binding;

    public ConversationHolder(ChatListAdapter owner, ChatConversationRowBinding binding) {
        // The binding's root layout becomes the item view that RecyclerView recycles and
        // positions.
        super((View) binding.rootLayout);
        this.owner = owner;
        this.binding = binding;
    }
}
