package unnamed;

import android.view.View;

/**
 * The action button of a follower row: hands the row to the adapter's second action (confirm
 * Remove/Unfollow), unless a request for it is already running.
 */
public final class FollowerClickListener implements View.OnClickListener {
    public final ConversationAdapter adapter;
    public final FollowerEntry entry;
    public final boolean busy;
    public final int kind;

    public FollowerClickListener(ConversationAdapter adapter, FollowerEntry entry, boolean busy, int kind) {
        this.adapter = adapter;
        this.entry = entry;
        this.busy = busy;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!busy) {
            ((ResultCallback9) adapter.onSecondaryAction).invoke(entry);
        }
    }
}
