package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A person chip row of {@link ItemAdapter}. */
public final class PersonChipViewHolder extends RecyclerView.ViewHolder {
    public final PersonRowBinding binding;

    public PersonChipViewHolder(PersonRowBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
