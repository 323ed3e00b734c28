package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.people.FindPeopleActivity;

/**
 * Kind 0: the find-people screen's chat start. A started chat opens in the chat thread; a failed
 * start shows the server's message, or a default one.
 */
public final class LookupCallback implements ResultCallback9 {
    public final FindPeopleActivity activity;
    public final int kind;

    public LookupCallback(FindPeopleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ChatStartResult result = (ChatStartResult) value;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return KotlinUnit.INSTANCE;
        }
        // A success without a conversation id counts as a failure, so the thread always gets a
        // real id.
        if (!result.success || result.conversationId == null) {
            Toast.makeText(activity, result.error != null ? result.error : "Couldn't start that chat.", Toast.LENGTH_SHORT).show();
            return KotlinUnit.INSTANCE;
        }
        activity.startActivity(new Intent(activity, ChatThreadActivity.class).putExtra("conversation_id", result.conversationId.longValue()));
        return KotlinUnit.INSTANCE;
    }
}
