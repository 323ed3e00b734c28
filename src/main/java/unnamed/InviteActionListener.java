package unnamed;

import android.view.View;

/** Accept (kind 0) or decline (kind 1) of a room invite, handed to the rooms adapter's callbacks. */
public final class InviteActionListener implements View.OnClickListener {
    public final ConversationAdapter adapter;
    public final RoomInvite invite;
    public final int kind;

    public InviteActionListener(ConversationAdapter adapter, RoomInvite invite, int kind) {
        this.adapter = adapter;
        this.invite = invite;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // In the rooms mode selectedIds holds the accept callback and removeLabel the decline one.
        Object callback = kind == 0 ? adapter.selectedIds : adapter.removeLabel;
        ((ResultCallback9) callback).invoke(invite);
    }
}
