/*
 * Keeps the adapter and the row's views together so that binding code reaching this holder can use
 * both.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** UpdatesAdapter's holder of one UpdatesAddBinding row. */
public final class AddHolder extends RecyclerView.ViewHolder {
    public final UpdatesAdapter adapter;
    public final UpdatesAddBinding binding;

    public AddHolder(UpdatesAdapter adapter, UpdatesAddBinding binding) {
        // The row shows the binding's root view.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
