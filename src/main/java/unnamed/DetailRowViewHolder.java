/*
 * Holds the image, title and subtitle views of one list row, so the adapter binds them without new
 * lookups. The root layout goes to the ViewHolder superclass, and DEFAULT_FLAG is always 0.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class DetailRowViewHolder extends ViewHolder {
    public static final int DEFAULT_FLAG;
    public final AspectRatioImageView itemBinding;
    public final TextView titleView, subtitleView;

    static {
        DEFAULT_FLAG = 0;
    }

    public DetailRowViewHolder(LinearLayout root, AspectRatioImageView itemBinding, TextView titleView, TextView subtitleView) {
        super(root);
        this.itemBinding = itemBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
