/*
 * Holds one blocked-handle row: its binding, whose container becomes the holder's item view, and
 * the adapter the row belongs to.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one blocked-handle row. */
public final class BlockedUserViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeListAdapter2 adapter;
    public final PersonActionRowBinding binding;

    public BlockedUserViewHolder(MultiTypeListAdapter2 adapter, PersonActionRowBinding binding) {
        super(binding.container);
        this.adapter = adapter;
        this.binding = binding;
    }
}
