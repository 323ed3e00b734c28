/*
 * RecyclerView holder for one GifItemBinding, using the binding's kind view as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.FrameLayout;

public final class FrameLayoutViewHolder extends ViewHolder {
    public final GifItemBinding binding;

    public FrameLayoutViewHolder(final GifItemBinding binding) {
        super(binding.kind);
        this.binding = binding;
    }
}
