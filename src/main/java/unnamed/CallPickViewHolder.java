package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the call picker of {@link ItemAdapter}. */
public final class CallPickViewHolder extends RecyclerView.ViewHolder {
    public final PersonRowBinding binding;

    public CallPickViewHolder(PersonRowBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
