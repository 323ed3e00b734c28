/*
 * Passes the binding's root view to the RecyclerView holder and keeps both the binding and its
 * adapter, so code given the holder reaches each.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** UpdatesAdapter's holder of one UpdatesPrivacyBinding row. */
public final class PrivacyHolder extends RecyclerView.ViewHolder {
    public final UpdatesAdapter adapter;
    public final UpdatesPrivacyBinding binding;

    public PrivacyHolder(UpdatesAdapter adapter, UpdatesPrivacyBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
