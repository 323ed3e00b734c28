package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Briefly flashes the row at {@link #position} once the list has scrolled it into view (a jump
 * to a replied-to message), then removes itself.
 */
public final class PositionHighlighter extends RecyclerView.OnScrollListener {
    public final int position;

    public PositionHighlighter(int position) {
        this.position = position;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        recyclerView.removeOnScrollListener(this);
        View row = holder.itemView;
        row.setAlpha(0.4f);
        row.animate().alpha(1.0f).setDuration(600L).start();
    }
}
