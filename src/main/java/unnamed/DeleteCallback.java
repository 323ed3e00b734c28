package unnamed;

import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.meetup.R;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "Delete" entry of a chat message's action sheet (kind 0): it asks how far to delete. The
 * sender's own messages can be deleted for everyone; any message can be deleted for oneself.
 * Kinds 1 and 2 change the host's standing Live moderators on a background thread: kind 1 adds
 * the user moderatorId names (an id or a handle), kind 2 removes one; when notify is set, the
 * backend's answer goes to callback on the main thread.
 */
public final class DeleteCallback implements Action2 {
    public final ChatThreadActivity activity;
    public final ChatMessage message;
    /** True when the message is the user's own. */
    public final boolean own;
    public final int kind;
    /** Kinds 1 and 2: the moderator. */
    public final String moderatorId;
    /** Kinds 1 and 2: gets the backend's answer (a JSONObject, null when none came). */
    public final ResultCallback9 callback;
    /** Kinds 1 and 2: whether callback is told. */
    public final boolean notify;

    public DeleteCallback(ChatThreadActivity activity, ChatMessage message, boolean own, int kind) {
        this.activity = activity;
        this.message = message;
        this.own = own;
        this.kind = kind;
        this.moderatorId = null;
        this.callback = null;
        this.notify = false;
    }

    public DeleteCallback(String moderatorId, boolean notify, ResultCallback9 callback, int kind) {
        this.activity = null;
        this.message = null;
        this.own = false;
        this.notify = notify;
        this.kind = kind;
        this.moderatorId = moderatorId;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        if (kind == 1 || kind == 2) {
            JSONObject answer;
            try {
                answer = kind == 1
                        ? LiveCallApi.request("/meetup/live/moderators", "POST", new JSONObject().put("moderator", moderatorId))
                        : LiveCallApi.request("/meetup/live/moderators/" + Uri.encode(moderatorId) + "/remove", "POST", null);
            } catch (JSONException e) {
                answer = null;
            }
            if (notify) {
                LiveCallApi.deliver(callback, answer);
            }
            return KotlinUnit.INSTANCE;
        }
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
