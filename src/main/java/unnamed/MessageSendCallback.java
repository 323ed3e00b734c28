/*
 * Handles the outcome of sending a chat message, where the stored long identifies the locally
 * shown message. When the send succeeds with a message id, that message's timestamp is updated
 * from the id and loading starts. When it fails or the id is missing, the message is removed and a
 * toast shows the server's error or a fallback text. Mode 0 also clears the activity's sending
 * flag and records the id in pendingIds. Mode 1 and the default mode differ from each other only
 * in their fallback text.
 */
package unnamed;

import com.dranotix.dranotix.chat.RoomThreadActivity;

import java.text.SimpleDateFormat;

public final class MessageSendCallback implements ResultCallback9 {
    public final int mode;
    public final RoomThreadActivity activity;
    /**
     * Key passed to the adapter to update or remove the locally shown message.
     */
    public final long threadId;

    public MessageSendCallback(RoomThreadActivity roomThreadActivity, long j, int i) {
        this.mode = i;
        this.activity = roomThreadActivity;
        this.threadId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        // Fallback toast text, replaced by the response's error whenever one is present.
        String str = "Couldn't send — try again.";
        KotlinUnit unit = KotlinUnit.INSTANCE;
        long j = this.threadId;
        RoomThreadActivity roomThreadActivity = this.activity;
        // The cast happens before the switch, so every mode needs a ChatStartResult, and any other
        // type throws ClassCastException.
        ChatStartResult sendMediaResponse = (ChatStartResult) obj;
        switch (i) {
            case 0:
                SimpleDateFormat simpleDateFormat = RoomThreadActivity.TIME_FORMAT;
                sendMediaResponse.getClass();
                Long l = sendMediaResponse.messageId;
                // The flag is cleared before branching, so it is false after both success and
                // failure.
                roomThreadActivity.sending = false;
                // Success alone is not enough. For example, a response with success true but a
                // null messageId takes the failure path and removes the message.
                if (sendMediaResponse.success && l != null) {
                    MessageListAdapter messageListAdapter = roomThreadActivity.adapter;
                    if (messageListAdapter == null) {
                        // Reading adapter before it is set throws an exception that names the
                        // property. The throw null that follows ends the branch for the compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    messageListAdapter.updateMessageTimestamp(j, l);
                    // Only mode 0 records the new id in pendingIds.
                    roomThreadActivity.pendingIds.add(l);
                    roomThreadActivity.setLoading(true);
                } else {
                    MessageListAdapter messageListAdapter2 = roomThreadActivity.adapter;
                    if (messageListAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    messageListAdapter2.removeMessage(j);
                    String str2 = sendMediaResponse.error;
                    if (str2 != null) {
                        str = str2;
                    }
                    BiometricLoginHelper.showToast(roomThreadActivity, str);
                }
                return unit;
            case 1:
                SimpleDateFormat simpleDateFormat2 = RoomThreadActivity.TIME_FORMAT;
                sendMediaResponse.getClass();
                // Unlike mode 0, modes 1 and the default leave the sending flag unchanged.
                if (sendMediaResponse.success) {
                    Long l2 = sendMediaResponse.messageId;
                    if (l2 != null) {
                        MessageListAdapter messageListAdapter3 = roomThreadActivity.adapter;
                        if (messageListAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        messageListAdapter3.updateMessageTimestamp(j, l2);
                        roomThreadActivity.setLoading(true);
                        return unit;
                    }
                }
                MessageListAdapter messageListAdapter4 = roomThreadActivity.adapter;
                if (messageListAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                messageListAdapter4.removeMessage(j);
                String str3 = sendMediaResponse.error;
                if (str3 != null) {
                    str = str3;
                }
                BiometricLoginHelper.showToast(roomThreadActivity, str);
                return unit;
            default:
                SimpleDateFormat simpleDateFormat3 = RoomThreadActivity.TIME_FORMAT;
                sendMediaResponse.getClass();
                if (sendMediaResponse.success) {
                    Long l3 = sendMediaResponse.messageId;
                    if (l3 != null) {
                        MessageListAdapter messageListAdapter5 = roomThreadActivity.adapter;
                        if (messageListAdapter5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        messageListAdapter5.updateMessageTimestamp(j, l3);
                        roomThreadActivity.setLoading(true);
                        return unit;
                    }
                }
                MessageListAdapter messageListAdapter6 = roomThreadActivity.adapter;
                if (messageListAdapter6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                messageListAdapter6.removeMessage(j);
                String str4 = sendMediaResponse.error;
                if (str4 == null) {
                    // Only the default mode uses this file-specific fallback text.
                    str4 = "Couldn't send that file — try again.";
                }
                BiometricLoginHelper.showToast(roomThreadActivity, str4);
                return unit;
        }
    }
}
