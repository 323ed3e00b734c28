/*
 * Row holder for UpdatesAdapter: passes the binding's root view to RecyclerView.ViewHolder and
 * keeps both the adapter and the binding for code that binds the row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** UpdatesAdapter's holder of one UpdatesRowBinding row. */
public final class StatusHolder extends RecyclerView.ViewHolder {
    public final UpdatesAdapter adapter;
    public final UpdatesRowBinding binding;

    public StatusHolder(UpdatesAdapter adapter, UpdatesRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
