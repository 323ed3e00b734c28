package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A match card row of {@link ItemAdapter}. */
public final class MatchCardViewHolder extends RecyclerView.ViewHolder {
    public final PersonRowBinding binding;

    public MatchCardViewHolder(PersonRowBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
