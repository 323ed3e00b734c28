/*
 * Keeps a day divider row's binding, and its root view, for a RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holds a day divider row. */
public final class DateHeaderHolder extends RecyclerView.ViewHolder {
    public final DateHeaderBinding binding;

    public DateHeaderHolder(DateHeaderBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
