/*
 * Runs one queued piece of work chosen by kind. Kind 0 sends a chat message to a conversation, and
 * the default branch, which the four-argument constructor selects with kind 3, sends one to a
 * room; both POST a form body, turn the JSON reply into a ChatStartResult and hand it to the
 * callback through postToMain. Kinds 1 and 2 forward metadata or a camera frame to an
 * EventListener2. Any throwable, checked or not, leaves run unchanged through rethrow.
 */
package unnamed;

import androidx.media3.common.Metadata;

import java.net.URLEncoder;

import org.json.JSONObject;

public final class NamedTask implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object extra;
    public final long roomId;
    public final Object payload;

    /**
     * Arguments map to payload, extra, roomId, callback and kind; for kinds 1 and 2 these slots
     * carry the listener, the Action, the long value and the event object.
     */
    public NamedTask(Object obj, Object obj2, long j, Object obj3, int i) {
        this.kind = i;
        this.payload = obj;
        this.extra = obj2;
        this.roomId = j;
        this.callback = obj3;
    }

    @Override
    public final void run() {
        try {
            int i = this.kind;
            Object obj = this.callback;
            Object obj2 = this.extra;
            Object obj3 = this.payload;
            long j = this.roomId;
            switch (i) {
                case 0:
                    {
                        String str = (String) obj3;
                        Long replyToId = (Long) obj2;
                        ResultCallback9 resultCallback9 = (ResultCallback9) obj;
                        ChatApi chatApi = ChatApi.INSTANCE;
                        // URLEncoder applies form encoding, so "hi there" becomes body=hi+there,
                        // and a reply id of 42 appends &replyToId=42.
                        String k = StringHelpers.concat("body=", URLEncoder.encode(str, "UTF-8"));
                        if (replyToId != null) {
                            k = k + "&replyToId=" + replyToId;
                        }
                        // For roomId 7 the request goes to /meetup/chat/7/send.
                        JSONObject postJson = ChatApi.postJson("/meetup/chat/" + j + "/send", k);
                        ChatStartResult chatStartResult;
                        if (postJson != null) {
                            Object parsed;
                            try {
                                // A missing ok field reads as false, and conversationId or
                                // messageId stay null when absent or JSON null.
                                boolean optBoolean = postJson.optBoolean("ok", false);
                                String a = JsonStrings.stringOrNull("error", postJson);
                                Long l = postJson.has("conversationId") && !postJson.isNull("conversationId")
                                        ? Long.valueOf(postJson.optLong("conversationId")) : null;
                                Long messageId = postJson.has("messageId") && !postJson.isNull("messageId")
                                        ? Long.valueOf(postJson.optLong("messageId")) : null;
                                parsed = new ChatStartResult(l, messageId, a, optBoolean);
                            } catch (Throwable th) {
                                parsed = new Failure(th);
                            }
                            // A parse error is wrapped in Failure and then replaced by
                            // ChatStartResult.FAILED, so postToMain always receives a non-null
                            // value once postJson has returned.
                            chatStartResult = (ChatStartResult) (!(parsed instanceof Failure) ? parsed : null);
                            if (chatStartResult == null) {
                                chatStartResult = ChatStartResult.FAILED;
                            }
                        } else {
                            chatStartResult = ChatStartResult.FAILED;
                        }
                        ChatApi.postToMain(resultCallback9, chatStartResult);
                        return;
                    }
                case 1:
                    ((EventListener2) obj3).onMetadataReceived((Action) obj2, j, (Metadata) obj);
                    return;
                case 2:
                    ((EventListener2) obj3).onLoadCompleted((Action) obj2, j, (CameraFrameData) obj);
                    return;
                default:
                    {
                        String str = (String) obj3;
                        Long replyToId = (Long) obj2;
                        MessageSendCallback messageSendCallback = (MessageSendCallback) obj;
                        RoomApi roomApi = RoomApi.INSTANCE;
                        JSONObject postForm = RoomApi.postForm(Registry.concat(j, "/meetup/rooms/", "/send"),
                                "body=" + URLEncoder.encode(str, "UTF-8") + (replyToId != null ? "&replyToId=" + replyToId : ""));
                        ChatStartResult sendMediaResponse;
                        // As in kind 0, a null response or a parse error becomes
                        // ChatStartResult.FAILED.
                        if (postForm != null) {
                            Object parsed;
                            try {
                                parsed = JsonParser.parse(postForm);
                            } catch (Throwable th) {
                                parsed = new Failure(th);
                            }
                            sendMediaResponse = (ChatStartResult) (!(parsed instanceof Failure) ? parsed : null);
                            if (sendMediaResponse == null) {
                                sendMediaResponse = ChatStartResult.FAILED;
                            }
                        } else {
                            sendMediaResponse = ChatStartResult.FAILED;
                        }
                        RoomApi.postToMain(messageSendCallback, sendMediaResponse);
                        return;
                    }
            }
        } catch (Throwable th) {
            // Errors from encoding, the post call or the listeners arrive here; rethrow is
            // declared to return RuntimeException only so this line compiles as a throw.
            throw rethrow(th);
        }
    }

    /**
     * Fixes kind 3, so run takes the default branch and posts to the room send path for roomId.
     */
    public NamedTask(long j, String str, Long l, MessageSendCallback messageSendCallback) {
        this.kind = 3;
        this.roomId = j;
        this.payload = str;
        this.extra = l;
        this.callback = messageSendCallback;
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
