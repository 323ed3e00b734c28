package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * The Live share sheet's entries, by kind: 0 share the message into the chats picked in the chat
 * picker, 1 copy the link, 2 the system share sheet. Shares are counted on the Live ("chat" or
 * "more").
 */
public final class ShareAction implements Action2, ResultCallback9 {
    public final BaseActivity activity;
    public final LiveMetadata live;
    public final String text;
    public final int kind;

    public ShareAction(BaseActivity activity, LiveMetadata live, String text, int kind) {
        this.activity = activity;
        this.live = live;
        this.text = text;
        this.kind = kind;
    }

    /** Copies the link. */
    public ShareAction(BaseActivity activity, String link, LiveMetadata live) {
        this(activity, live, link, 1);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // The picked chats come back to invoke(Object); backing out sends and counts nothing.
                DialogUtils.showDialog(activity, "Share to", "Send", this);
                break;
            }
            case 1: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Live link", text));
                BiometricLoginHelper.showToast(activity, "Link copied.");
                break;
            }
            default: {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                activity.startActivity(Intent.createChooser(send, "Share this Live"));
                LiveCallApi.execute(new LiveFetchTask(live.id, "more", 2));
                break;
            }
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * Kind 0, the chats picked: the message is sent to each, and each send ends in
     * VideoNoteSendStep's share kind, which counts it; after the last one
     * LiveActivityRouter.onShareFinished says how it went and counts the "chat" share once one was
     * sent. A typed handle's chat is started first; a failed start is a failed send.
     */
    @Override
    public Object invoke(Object picked) {
        List targets = (List) picked;
        IntHolder pending = new IntHolder();
        pending.value = targets.size();
        IntHolder sent = new IntHolder();
        for (Object item : targets) {
            SendItem target = (SendItem) item;
            VideoNoteSendStep step = new VideoNoteSendStep(pending, sent, live.id, activity, 1);
            if (target.existingId != null) {
                ChatApi.executor.execute(new NamedTask(text, null, target.existingId, step, 0));
            } else {
                ChatApi.fetchAndNotify(target.path, started -> {
                    ChatStartResult start = (ChatStartResult) started;
                    if (start.success && start.conversationId != null) {
                        ChatApi.executor.execute(new NamedTask(text, null, start.conversationId, step, 0));
                        return KotlinUnit.INSTANCE;
                    }
                    return step.invoke(start);
                });
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
