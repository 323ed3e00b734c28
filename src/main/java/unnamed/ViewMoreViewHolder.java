package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The trailing "view more" row of the suggested people list. */
public final class ViewMoreViewHolder extends RecyclerView.ViewHolder {
    public ViewMoreViewHolder(FrameLayout root) {
        super(root);
    }
}
