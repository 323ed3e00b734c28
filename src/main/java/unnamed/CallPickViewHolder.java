package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the call picker of {@link ItemAdapter}. */
public final class CallPickViewHolder extends RecyclerView.ViewHolder {
    public final ConfigHolder2 binding;

    public CallPickViewHolder(ConfigHolder2 binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
