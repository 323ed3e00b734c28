package unnamed;

import android.view.View;

/**
 * A tap on a status group: opens it (the adapter's statusListener), or, on the own row without a
 * status yet, starts a new one (sectionListener). Kind 0 is the own ring, 1 the own row, 2 another
 * member's row.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final StatusGroup group;
    public final UpdatesAdapter adapter;
    public final int kind;

    public StatusClickListener(StatusGroup group, UpdatesAdapter adapter, int kind) {
        this.group = group;
        this.adapter = adapter;
        this.kind = kind;
    }

    public StatusClickListener(UpdatesAdapter adapter, StatusGroup group) {
        this(group, adapter, 2);
    }

    @Override
    public void onClick(View view) {
        if (group == null) {
            adapter.sectionListener.invoke();
        } else {
            adapter.statusListener.invoke(group);
        }
    }
}
