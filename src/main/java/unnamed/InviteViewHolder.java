/*
 * Holds one invite row's binding and its adapter; the binding's root view is handed to the
 * RecyclerView base as the row's item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one room-invite row. */
public final class InviteViewHolder extends RecyclerView.ViewHolder {
    public final ConversationAdapter adapter;
    public final RoomInviteBinding binding;

    public InviteViewHolder(ConversationAdapter adapter, RoomInviteBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
