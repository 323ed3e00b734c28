package unnamed;

import android.view.View;

/**
 * Taps on a call-log row: mode 0 (the row) opens the person's sheet (the adapter's second
 * callback), mode 1 (the call button) calls them back (the first callback).
 */
public final class CallRowClickListener implements View.OnClickListener {
    public final MultiTypeListAdapter adapter;
    public final CallRecord item;
    public final int mode;

    public CallRowClickListener(MultiTypeListAdapter adapter, CallRecord item, int mode) {
        this.adapter = adapter;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Object callback = mode == 1 ? adapter.primary : adapter.secondary;
        ((RequestCallback) callback).invoke(item);
    }
}
