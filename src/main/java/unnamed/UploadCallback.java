package unnamed;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A forward to a chat that had to be started first (by its start path): with the new chat the
 * messages are sent there; when it couldn't be started, all its sends count as failed.
 */
public final class UploadCallback implements ResultCallback9 {
    public final IntHolder sent;
    public final ArrayList messages;
    public final IntHolder failed;
    public final ProgressTracker progress;
    public final ChatThreadActivity activity;
    public final String myHandle;
    public final IntHolder remaining;
    public final List targets;
    public final int total;
    public final IntHolder finished;

    public UploadCallback(IntHolder sent, ArrayList messages, IntHolder failed, ProgressTracker progress,
                          ChatThreadActivity activity, String myHandle, IntHolder remaining, List targets,
                          int total, IntHolder finished) {
        this.sent = sent;
        this.messages = messages;
        this.failed = failed;
        this.progress = progress;
        this.activity = activity;
        this.myHandle = myHandle;
        this.remaining = remaining;
        this.targets = targets;
        this.total = total;
        this.finished = finished;
    }

    @Override
    public Object invoke(Object value) {
        ChatStartResult started = (ChatStartResult) value;
        if (started != null && started.success && started.conversationId != null) {
            ChatThreadActivity.sendExisting(this.total, 0, started.conversationId, this.progress, this.sent, this.failed,
                    this.remaining, this.finished, this.activity, this.myHandle, this.messages, this.targets);
        } else {
            this.sent.value += this.messages.size();
            this.failed.value += this.messages.size();
            this.progress.update(this.sent.value);
            ChatThreadActivity.finishIfDone(this.total, this.progress, this.remaining, this.failed, this.finished,
                    this.activity, this.targets, this.messages);
        }
        return KotlinUnit.INSTANCE;
    }
}
