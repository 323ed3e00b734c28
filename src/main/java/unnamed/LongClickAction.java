package unnamed;

import android.view.View;

/** A long press on a chat bubble opens the message's menu. Kind 1: own bubble, kind 2: the other side's. */
public final class LongClickAction implements View.OnLongClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /** Kind 1 takes (item, SessionViewModel), kind 2 (TextTabsHolder, item), as MessageAdapter passes them. */
    public LongClickAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onLongClick(View v) {
        if (kind == 1) {
            ((SessionViewModel) second).firstPanel.invoke(((MessageListItem) first).message);
        } else {
            ((TextTabsHolder) first).secondAdapter.invoke(((MessageListItem) second).message);
        }
        return true;
    }
}
