package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;

/**
 * Completion step for a send. Kind 0 finishes a chat video note; any other kind passes the result
 * to LiveActivityRouter.onShareFinished. What first, second and third hold depends on kind.
 */
public final class VideoNoteSendStep implements ResultCallback9 {
    public final int kind;
    public final Serializable first;
    public final Object second;
    public final long time;
    public final Object third;

    public VideoNoteSendStep(Serializable serializable, Object obj, long time, Object obj2, int kind) {
        this.kind = kind;
        this.first = serializable;
        this.second = obj;
        this.time = time;
        this.third = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Serializable first = this.first;
        switch (kind) {
            case 0:
                File file = (File) first;
                ChatThreadActivity chatThreadActivity = (ChatThreadActivity) second;
                Long replyToId = (Long) third;
                ChatStartResult chatStartResult = (ChatStartResult) obj;
                SimpleDateFormat simpleDateFormat = ChatThreadActivity.TIME_FORMAT;
                chatStartResult.getClass();
                Long serverId = chatStartResult.messageId;
                // The local recording is deleted before the result is inspected, so it is gone
                // whether the send succeeded or failed.
                file.delete();
                boolean sent = chatStartResult.success;
                // For kind 0, time carries the message's local id.
                long localId = this.time;
                // Success without a server id counts as failure. The row under its local id is
                // removed, as for every chat upload, and the server's error or a default text is
                // shown.
                if (!sent || serverId == null) {
                    MessageAdapter messageAdapter = chatThreadActivity.adapter;
                    if (messageAdapter != null) {
                        messageAdapter.removeMessage(localId);
                        String str = chatStartResult.error;
                        if (str == null) {
                            str = "Couldn't send that video note \u2014 try again.";
                        }
                        BiometricLoginHelper.showToast(chatThreadActivity, str);
                    } else {
                        // An unset adapter throws instead of dropping the result.
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                } else {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(chatThreadActivity);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "video_note");
                    instance.logEvent("chat_send", bundle);
                    ExecutorService executorService = ChatMediaStore.EXECUTOR;
                    // the note file was stored under the local id; move it to the server id
                    File noteFile = ChatMediaStore.noteFile(chatThreadActivity, localId);
                    if (noteFile.exists()) {
                        // A failed or throwing rename is ignored; the adapter still switches to
                        // the server id.
                        try {
                            noteFile.renameTo(ChatMediaStore.noteFile(chatThreadActivity, serverId.longValue()));
                        } catch (Throwable ignored) {
                        }
                    }
                    MessageAdapter messageAdapter = chatThreadActivity.adapter;
                    if (messageAdapter != null) {
                        messageAdapter.updateMessage(localId, serverId.longValue());
                        // The reply is cleared only when the note was sent as one. The list
                        // refreshes either way.
                        if (replyToId != null) {
                            chatThreadActivity.clearReply();
                        }
                        chatThreadActivity.refreshMessages(true);
                    } else {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                }
                return kotlinUnit;
            default:
                IntHolder firstHolder = (IntHolder) first;
                IntHolder secondHolder = (IntHolder) second;
                BaseActivity baseActivity = (BaseActivity) third;
                ChatStartResult sendResult = (ChatStartResult) obj;
                sendResult.getClass();
                LiveActivityRouter.onShareFinished(firstHolder, secondHolder, this.time, baseActivity, sendResult.success);
                return kotlinUnit;
        }
    }
}
