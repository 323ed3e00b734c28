package unnamed;

/**
 * Told of changes to an adapter's data. Every event does nothing unless a subclass handles it.
 */
public abstract class AdapterObserver extends androidx.recyclerview.widget.RecyclerView.AdapterDataObserver {

    @Override
    public void onChanged() {
    }

    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
    }

    public void onItemRangeInserted(int positionStart, int itemCount) {
    }

    public void onItemRangeRemoved(int positionStart, int itemCount) {
    }

    public void onItemMoved(int position) {
    }

    public void onItemInserted(int position) {
        onItemRangeInserted(position, 1);
    }

    public void onInvalidated() {
        onChanged();
    }
}
