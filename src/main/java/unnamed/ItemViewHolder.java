package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

/**
 * Adds no behaviour of its own; all handling is in ViewHolder.
 */
public final class ItemViewHolder extends ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
