package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.chat.RoomThreadActivity;

/**
 * Reacting to a room message. Kind 0 takes the server's answer to a reaction (a
 * {@link ChatReactionResult}) and reloads the room; kind 1 fills the reaction sheet
 * (container, {@link BottomSheetHost}) through UiCallback 2 and is its target: a chosen emoji
 * reacts to the message.
 */
public final class ThreadLoadAction implements ReactionTarget, Function2 {
    public final RoomThreadActivity activity;
    public final MessageItem message;
    public final int kind;

    public ThreadLoadAction(RoomThreadActivity activity, MessageItem message, int kind) {
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) {
            new SwitchCallback2(6, activity).invoke(message, value);
            return KotlinUnit.INSTANCE;
        }
        ChatReactionResult result = (ChatReactionResult) value;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return KotlinUnit.INSTANCE;
        }
        if (result.ok) {
            activity.refreshRoom();
        } else {
            Toast.makeText(activity, result.error != null ? result.error : "Couldn't react — try again.", Toast.LENGTH_SHORT).show();
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return new UiCallback(2, this, activity).invoke(first, second);
    }
}
