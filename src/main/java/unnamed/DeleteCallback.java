package unnamed;

import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.meetup.R;
import java.util.ArrayList;
import java.util.List;

/**
 * The "Delete" entry of a chat message's action sheet (kind 0): it asks how far to delete. The
 * sender's own messages can be deleted for everyone; any message can be deleted for oneself.
 */
public final class DeleteCallback implements Action2 {
    public final ChatThreadActivity activity;
    public final ChatMessage message;
    /** True when the message is the user's own. */
    public final boolean own;
    public final int kind;

    public DeleteCallback(ChatThreadActivity activity, ChatMessage message, boolean own, int kind) {
        this.activity = activity;
        this.message = message;
        this.own = own;
        this.kind = kind;
    }

    @Override
    public Object run() {
        List items = new ArrayList();
        if (own) {
            items.add(new ActionSheetItem(R.drawable.ic_pe_trash, "Delete for everyone", true,
                    new ChatMenuAction(activity, message, 9)));
        }
        items.add(new ActionSheetItem(R.drawable.ic_pe_trash, "Delete for me", true,
                new ChatMenuAction(activity, message, 10)));
        BottomSheets.show(activity, items, "Delete message?");
        return KotlinUnit.INSTANCE;
    }
}
