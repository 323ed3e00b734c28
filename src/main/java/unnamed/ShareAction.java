package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dranotix.dranotix.chat.ShareReceiverActivity;

/**
 * The Live share sheet's entries, by kind: 0 share the message into one of the app's chats, 1
 * copy the link, 2 the system share sheet. Shares are counted on the Live ("chat" or "more").
 */
public final class ShareAction implements Action2 {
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
                Intent send = new Intent(activity, ShareReceiverActivity.class)
                        .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                activity.startActivity(send);
                Executors2.execute(new LiveFetchTask(live.id, "chat", 2));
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
                Executors2.execute(new LiveFetchTask(live.id, "more", 2));
                break;
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
