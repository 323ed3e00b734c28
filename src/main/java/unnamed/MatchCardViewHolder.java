package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A match card row of {@link ItemAdapter}. */
public final class MatchCardViewHolder extends RecyclerView.ViewHolder {
    public final ConfigHolder2 binding;

    public MatchCardViewHolder(ConfigHolder2 binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
