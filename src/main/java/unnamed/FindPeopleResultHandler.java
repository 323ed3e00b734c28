/*
 * Result callback for FindPeopleActivity, with two behaviours chosen by resultKind. A nonzero kind
 * casts the value to ContactMatchResult and hands it, wrapped in SwitchCallback objects, to
 * ChatCache.fetchMessagesAsync. Kind 0 casts the value to ChatStartResult and either opens the
 * conversation or shows a toast. Both branches do nothing once the activity is destroyed, and both
 * return Unit.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.people.FindPeopleActivity;

public final class FindPeopleResultHandler implements ResultCallback9 {
    public final int resultKind;
    public final FindPeopleActivity activity;

    public FindPeopleResultHandler(FindPeopleActivity activity, int resultKind) {
        this.resultKind = resultKind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int main = resultKind;
        if (main != 0) {
            ContactMatchResult result = (ContactMatchResult) value;
            // The isDestroyed check keeps a late result from starting work on a finished activity.
            if (!this.activity.isDestroyed()) {
                SwitchCallback openMatch = new SwitchCallback(14, this.activity, result);
                ContactMatchAction matchAction = new ContactMatchAction(0);
                // The callbacks nest: the callback passed to fetchMessagesAsync wraps onAllowed,
                // which wraps openMatch, which holds the result.
                SwitchCallback onAllowed = new SwitchCallback(26, this.activity, openMatch);
                // The cached matches ("contact_matches") are read before the match is opened.
                ChatCache.fetchMessagesAsync(this.activity, "contact_matches", new SwitchCallback(27, onAllowed, matchAction));
            }

            return KotlinUnit.INSTANCE;
        } else {
            ChatStartResult result2 = (ChatStartResult) value;
            Long threadId = result2.conversationId;
            if (!this.activity.isDestroyed()) {
                // Opening the chat needs both success and a conversation id. Otherwise the
                // result's error text is shown, or the fixed message when that text is null.
                if (result2.success && threadId != null) {
                    Intent intent = new Intent(this.activity, ChatThreadActivity.class);
                    Intent vExtra4 = intent.putExtra("conversation_id", threadId.longValue());
                    this.activity.startActivity(vExtra4);
                } else {
                    String message = result2.error;
                    if (message == null) message = "Couldn't start that chat.";
                    Toast toast = Toast.makeText(this.activity, message, Toast.LENGTH_SHORT);
                    toast.show();
                }
            }

            return KotlinUnit.INSTANCE;
        }
    }
}
