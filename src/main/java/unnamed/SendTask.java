package unnamed;

import android.net.Uri;

import com.dranotix.dranotix.chat.ShareReceiverActivity;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Sends a share (text, or files with the text posted first) to one recipient of a multi-recipient
 * share, once that recipient's conversation id is known. All SendTasks of one share count their
 * results in one ShareCallback, kept in sendStateRef and made by the first task that needs it;
 * it closes the progress when the activity's totalSends results are in. remainingRef counts the
 * recipients whose conversation is not yet known, doneRef those already started.
 */
public final class SendTask {
    public final ObjectRef sendStateRef;
    public final List files;
    public final String shareText;
    public final IntRef remainingRef;
    public final IntRef doneRef;
    public final ShareReceiverActivity activity;
    public final int recipientCount;
    public final Recipient recipient;

    public SendTask(ObjectRef sendStateRef, List files, String shareText, IntRef remainingRef, IntRef doneRef,
                    ShareReceiverActivity activity, int recipientCount, Recipient recipient) {
        this.sendStateRef = sendStateRef;
        this.files = files;
        this.shareText = shareText;
        this.remainingRef = remainingRef;
        this.doneRef = doneRef;
        this.activity = activity;
        this.recipientCount = recipientCount;
        this.recipient = recipient;
    }

    /**
     * Starts this recipient's sends to conversationId. A null id (no conversation found) counts
     * every send meant for this recipient as failed.
     */
    public void send(Long conversationId) {
        remainingRef.element -= 1;
        doneRef.element += 1;
        ShareCallback results = sharedCallback();
        int sends = files.isEmpty() ? 1 : files.size();
        if (conversationId == null) {
            for (int i = 0; i < sends; i++) {
                activity.runOnUiThread(() -> results.invoke(Boolean.FALSE));
            }
            return;
        }
        long id = conversationId;
        // Only a single-recipient share opens the chat afterwards.
        if (recipientCount == 1) {
            results.target.element = conversationId;
        }
        String text = shareText == null ? "" : shareText.trim();
        if (files.isEmpty() || !text.isEmpty()) {
            boolean counted = files.isEmpty();
            ChatApi.executor.execute(() -> {
                JSONObject json = ChatApi.postJson("/meetup/chat/" + id + "/send",
                        "body=" + URLEncoder.encode(text, StandardCharsets.UTF_8));
                boolean ok = json != null && json.optBoolean("ok", false);
                if (counted) {
                    activity.runOnUiThread(() -> results.invoke(ok));
                }
            });
        }
        String name = recipient.handle != null ? recipient.handle : String.valueOf(id);
        for (Object file : files) {
            ChatApi.executor.execute(new ActionRunnable(activity, (Uri) file, name, results, id, 5));
        }
    }

    /** The ShareCallback shared by every SendTask of this share. */
    private ShareCallback sharedCallback() {
        if (sendStateRef.element == null) {
            IntHolder pending = new IntHolder();
            pending.value = activity.totalSends;
            sendStateRef.element = new ShareCallback(activity, pending, new IntHolder(), new IntHolder(), new IntHolder(), new ObjectRef(), 0);
        }
        return (ShareCallback) sendStateRef.element;
    }
}
