/*
 * One pending-update row for UpdatesAdapter. It gives the binding's root to RecyclerView as the
 * item view and keeps the adapter and the binding for use when binding the row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** UpdatesAdapter's holder of one UpdatesPendingBinding row. */
public final class PendingHolder extends RecyclerView.ViewHolder {
    public final UpdatesAdapter adapter;
    public final UpdatesPendingBinding binding;

    public PendingHolder(UpdatesAdapter adapter, UpdatesPendingBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
