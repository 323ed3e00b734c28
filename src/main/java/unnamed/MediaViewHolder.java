package unnamed;

/** One picked photo or video of the pending-media strip. */
public final class MediaViewHolder extends AdapterViewHolder {
    public final PendingMediaBinding binding;

    public MediaViewHolder(PendingMediaBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
