package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Holder of a list's trailing loading row; it binds nothing.
 */
public final class LoadingViewHolder extends ViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
