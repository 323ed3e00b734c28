/*
 * Keeps a row's binding together with the adapter that made it, so code holding the holder can
 * reach both the row's views and the adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A suggested person row of a {@link SuggestedPeopleAdapter}. */
public final class PersonViewHolder extends RecyclerView.ViewHolder {
    public final SuggestedPeopleAdapter adapter;
    public final PersonBinding binding;

    public PersonViewHolder(SuggestedPeopleAdapter adapter, PersonBinding binding) {
        // The binding's root layout is the item view that RecyclerView positions and recycles.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
