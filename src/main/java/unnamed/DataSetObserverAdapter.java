/*
 * Forwards every adapter data change to one target chosen by type. For type 0 it is a ViewPager2,
 * whose q0 and x0.l flags are set to true. For any other type it is an ExportTask, whose
 * onDataSetChanged is called.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class DataSetObserverAdapter extends AdapterObserver {
    public final int type;
    public final Object target;

    /**
     * type and target must agree, or the cast in onChanged throws ClassCastException.
     */
    public DataSetObserverAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (type) {
            case 0:
                ViewPager2 pager = (ViewPager2) target;
                pager.q0 = true;
                pager.x0.l = true;
                break;

            default:
                ExportTask exportTask = (ExportTask) target;
                exportTask.onDataSetChanged();
                break;
        }
    }

    /**
     * Each range callback ignores its arguments and delegates to onChanged, so inserts, changes,
     * removals and moves are handled alike.
     */
    @Override
    public final void onItemRangeInserted(int start, int count) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int start, int count, Object payload) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int start, int count) {
        onChanged();
    }

    @Override
    public final void onItemMoved(int start) {
        onChanged();
    }
}
