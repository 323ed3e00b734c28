package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A pending item change: the old and new holders (null once finished) and the move between them. */
public final class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromLeft;
    public int fromTop;
    public int toLeft;
    public int toTop;
}
