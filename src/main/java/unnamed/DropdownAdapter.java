/*
 * Lets a ListView show a spinner's adapter by forwarding counts, items, ids and observers to it
 * and drawing every row with the wrapped adapter's drop-down view. A null adapter acts as an empty
 * list: no rows, null items, id -1 and no observers registered. Enabled checks go to the wrapped
 * adapter only when it is also a ListAdapter; otherwise every row counts as enabled.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/** A spinner's adapter as the rows of its drop-down list (each row its drop-down view). */
public final class DropdownAdapter implements ListAdapter, SpinnerAdapter {
    public final SpinnerAdapter adapter;

    public DropdownAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter == null ? null : adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter == null ? -1 : adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // List rows use the drop-down layout, not the spinner's closed-state view.
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return adapter == null ? null : adapter.getDropDownView(position, convertView, parent);
    }

    @Override
    public boolean hasStableIds() {
        return adapter != null && adapter.hasStableIds();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        // A plain SpinnerAdapter has no enabled flags, so every row is treated as enabled.
        return adapter instanceof ListAdapter ? ((ListAdapter) adapter).areAllItemsEnabled() : true;
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter instanceof ListAdapter ? ((ListAdapter) adapter).isEnabled(position) : true;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type is reported, so a convertView handed back may come from any row.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }
}
