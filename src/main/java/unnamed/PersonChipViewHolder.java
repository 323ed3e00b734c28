package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A person chip row of {@link ItemAdapter}. */
public final class PersonChipViewHolder extends RecyclerView.ViewHolder {
    public final ConfigHolder2 binding;

    public PersonChipViewHolder(ConfigHolder2 binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
