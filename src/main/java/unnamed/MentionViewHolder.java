package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A mention suggestion row of {@link ItemAdapter}; a tap goes back to the adapter. */
public final class MentionViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final PersonRowBinding binding;

    public MentionViewHolder(ItemAdapter adapter, PersonRowBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
