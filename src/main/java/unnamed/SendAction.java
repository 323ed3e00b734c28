package unnamed;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.util.List;

/**
 * The answer to forwarding a message to one of several chats: counts the step and, after the
 * last one, tells the user how the forward went. The counters are shared by every target.
 */
public final class SendAction implements ResultCallback9 {
    public final IntHolder remaining;
    public final IntHolder progress;
    public final IntHolder errors;
    public final List targets;
    public final ChatThreadActivity activity;
    public final int kind;

    public SendAction(IntHolder remaining, IntHolder progress, IntHolder errors, List targets, ChatThreadActivity activity, int kind) {
        this.remaining = remaining;
        this.progress = progress;
        this.errors = errors;
        this.targets = targets;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        ChatStartResult r = (ChatStartResult) result;
        ChatThreadActivity.onSendStep(remaining, progress, errors, targets, activity, r != null && r.success);
        return KotlinUnit.INSTANCE;
    }
}
