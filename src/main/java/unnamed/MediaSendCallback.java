/*
 * Handles the ChatStartResult of sending a media message from a ChatThreadActivity, with variant
 * choosing the toast text and analytics type. A failed send removes the pending message stored
 * under localId and shows a toast. A successful one logs a chat_send event, moves stored media
 * from localId to the server id, updates that message in the adapter, clears the reply state when
 * replyToId is set and refreshes the thread. The adapter must be set before invoke runs, since a
 * null adapter ends each path with an exception.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;

public final class MediaSendCallback implements ResultCallback9 {
    /**
     * Judging by the toast texts in invoke: 0 voice note, 1 audio file, 2 file, 3 image, and any
     * other value video.
     */
    public final int variant;
    public final ChatThreadActivity activity;
    /**
     * Id of the message pending in the adapter; on success it is replaced by the server id, and on
     * failure the message is removed.
     */
    public final long localId;
    /**
     * Only tested for null, to decide whether the reply state is cleared after a successful send.
     */
    public final Long replyToId;

    public MediaSendCallback(ChatThreadActivity chatThreadActivity, long localId, Long replyToId, int variant) {
        this.variant = variant;
        this.activity = chatThreadActivity;
        this.localId = localId;
        this.replyToId = replyToId;
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        int i = this.variant;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        // Any argument that is not a ChatStartResult makes this cast throw ClassCastException.
        ChatStartResult result = (ChatStartResult) obj;
        Long replyToId = this.replyToId;
        long localId = this.localId;
        ChatThreadActivity chatThreadActivity = this.activity;
        switch (i) {
            case 0:
                SimpleDateFormat format = ChatThreadActivity.TIME_FORMAT;
                ChatStartResult res = result;
                // A missing messageId counts as failure even when success is true.
                Long serverId = res.messageId;
                // Unless res.success is true and a server id is present, this takes the failure path.
                // res.error, when it is set, replaces the default toast text.
                if (!res.success || serverId == null) {
                    MessageAdapter messageAdapter = chatThreadActivity.adapter;
                    // Either the uninitialized-field call or the throw null after it ends this
                    // path with an exception, so no step below runs without an adapter.
                    if (messageAdapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    // Dropping the pending message keeps a failed send from staying in the thread.
                    messageAdapter.removeMessage(localId);
                    String errorMessage = res.error;
                    if (errorMessage == null) {
                        errorMessage = "Couldn't send that voice note — try again.";
                    }
                    BiometricLoginHelper.showToast(chatThreadActivity, errorMessage);
                } else {
                    // The event is logged before any local state changes; its type parameter is
                    // "voice" for this variant.
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(chatThreadActivity);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "voice");
                    firebaseAnalytics.logEvent("chat_send", bundle);
                    ExecutorService executor = ChatMediaStore.EXECUTOR;
                    // The local id is passed to ChatMediaStore.moveToServerId together with the server id before
                    // the adapter is told about it.
                    ChatMediaStore.moveToServerId(chatThreadActivity, localId, serverId);
                    MessageAdapter messageAdapter2 = chatThreadActivity.adapter;
                    if (messageAdapter2 == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    messageAdapter2.updateMessage(localId, serverId);
                    // clearReply runs only when replyToId is non-null. refreshMessages(true) runs after every successful
                    // send.
                    if (replyToId != null) {
                        chatThreadActivity.clearReply();
                    }
                    chatThreadActivity.refreshMessages(true);
                }
                return kotlinUnit;
            // Same flow as variant 0 but with an audio-file toast; the analytics type is still
            // "voice".
            case 1:
                SimpleDateFormat format2 = ChatThreadActivity.TIME_FORMAT;
                ChatStartResult res2 = result;
                Long serverId2 = res2.messageId;
                if (!res2.success || serverId2 == null) {
                    MessageAdapter messageAdapter3 = chatThreadActivity.adapter;
                    if (messageAdapter3 == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    messageAdapter3.removeMessage(localId);
                    String errorMessage2 = res2.error;
                    if (errorMessage2 == null) {
                        errorMessage2 = "Couldn't send that audio file — try again.";
                    }
                    BiometricLoginHelper.showToast(chatThreadActivity, errorMessage2);
                } else {
                    FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(chatThreadActivity);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type", "voice");
                    firebaseAnalytics2.logEvent("chat_send", bundle2);
                    ExecutorService executor2 = ChatMediaStore.EXECUTOR;
                    ChatMediaStore.moveToServerId(chatThreadActivity, localId, serverId2);
                    MessageAdapter messageAdapter4 = chatThreadActivity.adapter;
                    if (messageAdapter4 == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    messageAdapter4.updateMessage(localId, serverId2);
                    if (replyToId != null) {
                        chatThreadActivity.clearReply();
                    }
                    chatThreadActivity.refreshMessages(true);
                }
                return kotlinUnit;
            // Same flow with a file toast and the analytics type "document".
            case 2:
                SimpleDateFormat format3 = ChatThreadActivity.TIME_FORMAT;
                ChatStartResult res3 = result;
                Long serverId3 = res3.messageId;
                if (!res3.success || serverId3 == null) {
                    MessageAdapter messageAdapter5 = chatThreadActivity.adapter;
                    if (messageAdapter5 == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    messageAdapter5.removeMessage(localId);
                    String errorMessage3 = res3.error;
                    if (errorMessage3 == null) {
                        errorMessage3 = "Couldn't send that file — try again.";
                    }
                    BiometricLoginHelper.showToast(chatThreadActivity, errorMessage3);
                } else {
                    FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(chatThreadActivity);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("type", "document");
                    firebaseAnalytics3.logEvent("chat_send", bundle3);
                    ExecutorService executor3 = ChatMediaStore.EXECUTOR;
                    ChatMediaStore.moveToServerId(chatThreadActivity, localId, serverId3);
                    MessageAdapter messageAdapter6 = chatThreadActivity.adapter;
                    if (messageAdapter6 == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    messageAdapter6.updateMessage(localId, serverId3);
                    if (replyToId != null) {
                        chatThreadActivity.clearReply();
                    }
                    chatThreadActivity.refreshMessages(true);
                }
                return kotlinUnit;
            // Same flow with an image toast; the analytics type logged on success is "sticker".
            case 3:
                SimpleDateFormat format4 = ChatThreadActivity.TIME_FORMAT;
                ChatStartResult res4 = result;
                Long serverId4 = res4.messageId;
                if (!res4.success || serverId4 == null) {
                    MessageAdapter messageAdapter7 = chatThreadActivity.adapter;
                    if (messageAdapter7 == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    messageAdapter7.removeMessage(localId);
                    String errorMessage4 = res4.error;
                    if (errorMessage4 == null) {
                        errorMessage4 = "Couldn't send that image — try again.";
                    }
                    BiometricLoginHelper.showToast(chatThreadActivity, errorMessage4);
                } else {
                    FirebaseAnalytics firebaseAnalytics4 = FirebaseAnalytics.getInstance(chatThreadActivity);
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("type", "sticker");
                    firebaseAnalytics4.logEvent("chat_send", bundle4);
                    ExecutorService executor4 = ChatMediaStore.EXECUTOR;
                    ChatMediaStore.moveToServerId(chatThreadActivity, localId, serverId4);
                    MessageAdapter messageAdapter8 = chatThreadActivity.adapter;
                    if (messageAdapter8 == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    messageAdapter8.updateMessage(localId, serverId4);
                    if (replyToId != null) {
                        chatThreadActivity.clearReply();
                    }
                    chatThreadActivity.refreshMessages(true);
                }
                return kotlinUnit;
            // Video and any unmatched variant: instead of ChatMediaStore.moveToServerId, the
            // success path renames the local note file itself.
            default:
                SimpleDateFormat format5 = ChatThreadActivity.TIME_FORMAT;
                ChatStartResult res5 = result;
                Long serverId5 = res5.messageId;
                if (!res5.success || serverId5 == null) {
                    MessageAdapter messageAdapter9 = chatThreadActivity.adapter;
                    if (messageAdapter9 == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    messageAdapter9.removeMessage(localId);
                    String errorMessage5 = res5.error;
                    if (errorMessage5 == null) {
                        errorMessage5 = "Couldn't send that video — try again.";
                    }
                    BiometricLoginHelper.showToast(chatThreadActivity, errorMessage5);
                } else {
                    FirebaseAnalytics firebaseAnalytics5 = FirebaseAnalytics.getInstance(chatThreadActivity);
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("type", "video");
                    firebaseAnalytics5.logEvent("chat_send", bundle5);
                    ExecutorService executor5 = ChatMediaStore.EXECUTOR;
                    // Move the locally cached video to the server-assigned id.
                    File file = ChatMediaStore.noteFile(chatThreadActivity, localId);
                    // The rename runs only if the local file exists. noteFile is called with the
                    // local id and then with the server id to get the source and target. A false
                    // result from renameTo or any Throwable is ignored, so the file can stay under
                    // localId while the adapter still switches to the server id.
                    if (file.exists()) {
                        try {
                            file.renameTo(ChatMediaStore.noteFile(chatThreadActivity, serverId5.longValue()));
                        } catch (Throwable unused) {
                        }
                    }
                    MessageAdapter messageAdapter10 = chatThreadActivity.adapter;
                    if (messageAdapter10 == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    // The adapter update, reply clearing and refresh happen whether or not the
                    // rename succeeded.
                    messageAdapter10.updateMessage(localId, serverId5);
                    if (replyToId != null) {
                        chatThreadActivity.clearReply();
                    }
                    chatThreadActivity.refreshMessages(true);
                }
                // Every path returns KotlinUnit.INSTANCE; the outcome reaches the user only
                // through the toast and the adapter.
                return kotlinUnit;
        }
    }
}
