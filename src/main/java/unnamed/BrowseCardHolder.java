/*
 * Ties one Browse card's views to the fragment that shows it; the card's root becomes the
 * RecyclerView item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A person card of the Browse grid. */
public final class BrowseCardHolder extends RecyclerView.ViewHolder {
    public final BrowseCardBinding binding;
    public final MeetupBrowseFragment fragment;

    public BrowseCardHolder(BrowseCardBinding binding, MeetupBrowseFragment fragment) {
        super(binding.root);
        this.binding = binding;
        this.fragment = fragment;
    }
}
