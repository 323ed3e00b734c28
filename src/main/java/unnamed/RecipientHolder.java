/*
 * Keeps one recipient-picker row's views together for the RecyclerView to reuse.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one recipient-picker row. */
public final class RecipientHolder extends RecyclerView.ViewHolder {
    public final RecipientPickBinding binding;

    public RecipientHolder(RecipientPickBinding binding) {
        // The binding's root layout serves as this holder's item view.
        super(binding.state);
        this.binding = binding;
    }
}
