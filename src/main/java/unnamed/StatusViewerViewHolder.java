/*
 * Holder for a viewer row: gives the binding's root view to RecyclerView.ViewHolder and keeps the
 * ItemAdapter and the binding for code that binds the row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one row of a status's viewers. */
public final class StatusViewerViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final StatusViewerRowBinding binding;

    public StatusViewerViewHolder(ItemAdapter adapter, StatusViewerRowBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
