/*
 * Holds the Browse grid's birthday strip row, with the strip's root LinearLayout as itemView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The birthday strip row of the Browse grid. */
public final class BirthdayViewHolder extends RecyclerView.ViewHolder {
    public final BrowseAdapter adapter;
    public final BirthdayStripBinding binding;

    public BirthdayViewHolder(BrowseAdapter adapter, BirthdayStripBinding binding) {
        super(binding.container);
        this.adapter = adapter;
        this.binding = binding;
    }
}
