/*
 * Ties one call-log row's binding to a RecyclerView holder, using the binding's root layout as the
 * row's item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one call-log row. */
public final class CallLogHolder extends RecyclerView.ViewHolder {
    public final CallRowBinding binding;

    public CallLogHolder(CallRowBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
