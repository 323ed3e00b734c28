package unnamed;

import android.view.View;

/**
 * Adds no behaviour of its own; all handling is in BaseViewHolder.
 */
public final class ItemViewHolder extends BaseViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
