package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one suggested-person row. */
public final class SuggestedPersonViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeListAdapter2 adapter;
    public final SuggestedPersonRowBinding binding;

    public SuggestedPersonViewHolder(MultiTypeListAdapter2 adapter, SuggestedPersonRowBinding binding) {
        super(binding.container);
        this.adapter = adapter;
        this.binding = binding;
    }
}
