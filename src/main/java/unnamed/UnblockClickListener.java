package unnamed;

import android.view.View;

/** The Unblock button of a blocked-handle row: asks the adapter's second callback, unless busy. */
public final class UnblockClickListener implements View.OnClickListener {
    public final MultiTypeListAdapter2 adapter;
    public final FollowerEntry entry;
    public final boolean busy;
    public final int kind;

    public UnblockClickListener(MultiTypeListAdapter2 adapter, FollowerEntry entry, boolean busy, int kind) {
        this.adapter = adapter;
        this.entry = entry;
        this.busy = busy;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!busy) {
            ((ResultCallback9) adapter.secondary).invoke(entry);
        }
    }
}
