package unnamed;

import android.view.View;

// Click listener for a chat row: mode 0 handles a tap on the row, other modes also pass the clicked view.
public final class RowClickListener implements View.OnClickListener {
    public final int mode;
    public final ChatListAdapter owner;
    public final ChatConversation row;

    /**
     * Argument order differs from field order. Mode 0 sends only the row to rowClickHandler. Any
     * other value goes to rowViewClickHandler with the clicked view.
     */
    public RowClickListener(ChatListAdapter owner, ChatConversation row, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ChatConversation row = this.row;
        ChatListAdapter owner = this.owner;
        switch (mode) {
            case 0:
                {
                    owner.onItemClick.invoke(row);
                    return;
                }
            // Every mode except 0 lands here, so an unexpected mode is treated as the view-passing
            // case.
            default:
                {
                    owner.onMessageClick.invoke(row, view);
                    return;
                }
        }
    }
}
