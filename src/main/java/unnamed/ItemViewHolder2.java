/*
 * ViewHolder whose item view is the LayoutHolder's kind field, cast to FrameLayout; a different
 * type throws ClassCastException.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.FrameLayout;

public final class ItemViewHolder2 extends ViewHolder {
    public final LayoutHolder binding;

    public ItemViewHolder2(LayoutHolder layoutHolder) {
        super((FrameLayout) layoutHolder.kind);
        this.binding = layoutHolder;
    }
}
