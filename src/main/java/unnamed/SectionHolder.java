package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** UpdatesAdapter's holder of a section header; its click is set when it is bound. */
public final class SectionHolder extends RecyclerView.ViewHolder {
    public final UpdatesSectionBinding binding;

    public SectionHolder(UpdatesSectionBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
