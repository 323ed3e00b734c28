/*
 * Runnable that sends a media upload, chosen by kind. 0 uploads a document and 1 uploads an image
 * as a sticker, both for a ChatThreadActivity's thread. Any other value, which the first
 * constructor sets as 2, posts a multipart request to a room endpoint and hands a ChatStartResult
 * to the callback. The generic fields change meaning with the constructor: activityOrName holds
 * the activity or a display name, message holds the replied-to ChatMessage or a caption, callback
 * holds a reply-to id or a ResultCallback9, and roomId holds a room id or a local message id.
 */
package unnamed;

import android.util.Log;
import android.webkit.CookieManager;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.UUID;

import org.json.JSONObject;

public final class MediaUploadTask
        implements Runnable {
    public final int kind;
    public final long roomId;
    public final byte[] fileBytes;
    public final String fileName;
    public final String mimeType;
    public final Object activityOrName;
    public final Object message;
    public final Object callback;

    /**
     * Room upload: kind is fixed at 2, so run takes the default branch and casts the generic
     * fields back to String and ResultCallback9.
     */
    public MediaUploadTask(long roomId, byte[] fileBytes, String fileName, String mimeType, String displayName, String caption, ResultCallback9 resultCallback) {
        this.kind = 2;
        this.roomId = roomId;
        this.fileBytes = fileBytes;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.activityOrName = displayName;
        this.message = caption;
        this.callback = resultCallback;
    }

    /**
     * Chat upload: kind must be 0 for a document or 1 for an image, and localId, the id of the row
     * already shown in the adapter, goes in roomId.
     */
    public MediaUploadTask(byte[] fileBytes, ChatThreadActivity chatThreadActivity, long localId, String fileName, ChatMessage chatMessage, String mimeType, Long replyToId, int kind) {
        this.kind = kind;
        this.fileBytes = fileBytes;
        this.activityOrName = chatThreadActivity;
        this.roomId = localId;
        this.fileName = fileName;
        this.message = chatMessage;
        this.mimeType = mimeType;
        this.callback = replyToId;
    }

    public final void run() {
        int mode = this.kind;
        Object callback = this.callback;
        Object message = this.message;
        Object target = this.activityOrName;
        switch (mode) {
            case 0: {
                ChatMessage chatMessage = (ChatMessage)message;
                Long replyToId = (Long)callback;
                byte[] bytes = this.fileBytes;
                long localId = this.roomId;
                // Null bytes mean the file could not be read, so the placeholder row is removed, a
                // toast is shown and nothing is uploaded.
                if (bytes == null) {
                    MessageAdapter messageAdapter = ((ChatThreadActivity)target).adapter;
                    if (messageAdapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    messageAdapter.removeMessage(localId);
                    BiometricLoginHelper.showToast((ChatThreadActivity)target, "Couldn't read that file.");
                    break;
                }
                // The bytes are stored locally under the same localId that keys the adapter row.
                ChatMediaStore.saveBytes((ChatThreadActivity)target, localId, bytes);
                MessageAdapter messageAdapter = ((ChatThreadActivity)target).adapter;
                if (messageAdapter == null) {
                    Intrinsics.throwUninitialized("adapter");
                    throw null;
                }
                // Builds the pending row: id localId, -1L in the second slot, an empty body,
                // status "sent", media type "document" and the file name, with bytes.length as the
                // size. Reply info is added only when a replied-to message is present.
                ChatMessage pendingMessage = new ChatMessage(localId, -1L, "", "sent", DateLabels.nowTimestamp(), null, null, "document", this.fileName, Long.valueOf(bytes.length), null, null, chatMessage != null ? new ReplyInfo2(chatMessage.id, Long.valueOf(chatMessage.senderId), chatMessage.body, chatMessage.mediaType, false) : null, false, false, null, EmptyList.INSTANCE, null, null, null, null, null, null, false, false, false, 66978816);
                // Replaces the row that has this localId, so the caller must have added a
                // placeholder with that id beforehand.
                messageAdapter.replaceMessage(localId, pendingMessage);
                ChatApi chatApi = ChatApi.INSTANCE;
                long threadId = ((ChatThreadActivity)target).threadId;
                MediaSendCallback mediaSendCallback = new MediaSendCallback((ChatThreadActivity)target, localId, replyToId, 2);
                ChatApi.uploadMedia(threadId, bytes, this.fileName, this.mimeType, replyToId, null, null, null, null, mediaSendCallback, 992);
                break;
            }
            case 1: {
                ChatMessage chatMessage = (ChatMessage)message;
                Long replyToId = (Long)callback;
                byte[] bytes = this.fileBytes;
                long localId = this.roomId;
                if (bytes == null) {
                    MessageAdapter messageAdapter = ((ChatThreadActivity)target).adapter;
                    if (messageAdapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    messageAdapter.removeMessage(localId);
                    BiometricLoginHelper.showToast((ChatThreadActivity)target, "Couldn't read that image.");
                    break;
                }
                ChatMediaStore.saveBytes((ChatThreadActivity)target, localId, bytes);
                MessageAdapter messageAdapter = ((ChatThreadActivity)target).adapter;
                if (messageAdapter == null) {
                    Intrinsics.throwUninitialized("adapter");
                    throw null;
                }
                // The image variant puts fileName into the body slot, where the document variant
                // puts "", and leaves the file-name slot null.
                ChatMessage pendingMessage = new ChatMessage(localId, -1L, this.fileName, "sent", DateLabels.nowTimestamp(), null, null, "image", null, Long.valueOf(bytes.length), null, null, chatMessage != null ? new ReplyInfo2(chatMessage.id, Long.valueOf(chatMessage.senderId), chatMessage.body, chatMessage.mediaType, false) : null, false, false, null, EmptyList.INSTANCE, null, null, null, null, null, null, false, false, false, 66978816);
                messageAdapter.replaceMessage(localId, pendingMessage);
                String mimeType = this.mimeType;
                // The upload name comes from the MIME subtype: "image/webp" gives "webp" and so
                // "sticker.webp". A blank subtype, such as from "image/", falls back to "png", but
                // mimeType itself is still sent unchanged.
                String extension = Strings.substringAfter(mimeType, '/');
                if (Strings.isBlank(extension)) {
                    extension = "png";
                }
                ChatApi chatApi = ChatApi.INSTANCE;
                long threadId = ((ChatThreadActivity)target).threadId;
                String stickerName = "sticker." + extension;
                MediaSendCallback mediaSendCallback = new MediaSendCallback((ChatThreadActivity)target, localId, replyToId, 3);
                // The original fileName travels in a separate later argument, while the server
                // receives the generated sticker name as the file name.
                ChatApi.uploadMedia(threadId, bytes, stickerName, mimeType, replyToId, null, null, this.fileName, null, mediaSendCallback, 864);
                break;
            }
            default: {
                long roomId = this.roomId;
                byte[] bytes = this.fileBytes;
                String fileName = this.fileName;
                String mimeType = this.mimeType;
                String displayName = (String)target;
                String caption = (String)message;
                ResultCallback9 resultCallback9 = (ResultCallback9)callback;
                RoomApi roomApi = RoomApi.INSTANCE;
                Object result;

                try {
                    HttpURLConnection httpURLConnection;
                    // A random UUID in the boundary makes it unlikely that the boundary string
                    // appears inside the uploaded bytes.
                    String boundary = "----formdata-" + UUID.randomUUID();
                    URLConnection urlConnection = new URL(AppBackend.url() + "/meetup/rooms/" + roomId + "/send-media").openConnection();
                    httpURLConnection = (HttpURLConnection)urlConnection;
                    httpURLConnection.setRequestMethod("POST");
                    // Timeouts are in milliseconds: 15 s to connect and 60 s to read the response.
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setReadTimeout(60000);
                    httpURLConnection.setDoOutput(true);
                    // A redirect response is not followed and goes straight to readJsonResponse.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    // Sends whatever cookies the WebView CookieManager holds for the backend URL,
                    // and sends no Cookie header when it has none.
                    String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                    if (cookie != null) {
                        httpURLConnection.setRequestProperty("Cookie", cookie);
                    }
                    httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    httpURLConnection.setRequestProperty("Accept", "application/json");

                    StringBuilder stringBuilder = new StringBuilder();
                    // The displayName part is written only when it is non-null and non-blank, and
                    // the caption part only when the caption is non-blank.
                    if (displayName != null && !Strings.isBlank(displayName)) {
                        stringBuilder.append("--");
                        stringBuilder.append(boundary);
                        stringBuilder.append("\r\nContent-Disposition: form-data; name=\"displayName\"\r\n\r\n");
                        stringBuilder.append(displayName);
                        stringBuilder.append("\r\n");
                    }
                    if (!Strings.isBlank(caption)) {
                        stringBuilder.append("--");
                        stringBuilder.append(boundary);
                        stringBuilder.append("\r\nContent-Disposition: form-data; name=\"caption\"\r\n\r\n");
                        stringBuilder.append(caption);
                        stringBuilder.append("\r\n");
                    }
                    // Opens the file part, whose raw bytes follow immediately; the footer then
                    // closes the body with the boundary followed by "--".
                    stringBuilder.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"media\"; filename=\"").append(fileName).append("\"\r\nContent-Type: ").append(mimeType).append("\r\n\r\n");
                    byte[] header = stringBuilder.toString().getBytes(Charsets2.utf8);
                    byte[] footer = ("\r\n--" + boundary + "--\r\n").getBytes(Charsets2.utf8);
                    // Fixed-length streaming needs the exact byte total, so header and footer are
                    // measured after UTF-8 encoding, and a non-ASCII displayName counts several
                    // bytes per character. The footer is 4 + 49 + 4 = 57 bytes, because the
                    // boundary is 13 prefix characters plus a 36-character UUID. So a 200-byte
                    // header with a 10,000-byte file gives 10,257.
                    httpURLConnection.setFixedLengthStreamingMode((long)(header.length + bytes.length + footer.length));

                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    // If a write fails, the stream is closed with the original throwable attached
                    // and that throwable is rethrown, landing in the outer catch as a Failure.
                    try {
                        outputStream.write(header);
                        outputStream.write(bytes);
                        outputStream.write(footer);
                    }
                    catch (Throwable throwable) {
                        try {
                            throw throwable;
                        }
                        catch (Throwable rethrown) {
                            CloseUtils.closeFinally(outputStream, throwable);
                            throw rethrown;
                        }
                    }
                    outputStream.close();
                    // Any exception from opening the connection through reading the JSON becomes a
                    // Failure result rather than escaping run.
                    result = RoomApi.readJsonResponse(httpURLConnection);
                }
                catch (Throwable throwable) {
                    result = new Failure(throwable);
                }
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    Log.e("RoomApi", "send-media failed", error);
                }
                // A failed request yields null here, and the code then falls through to
                // ChatStartResult.FAILED.
                JSONObject jsonObject = (JSONObject)(result instanceof Failure ? null : result);
                ChatStartResult response;
                if (jsonObject != null) {
                    Object parsed;
                    try {
                        parsed = JsonParser.parse(jsonObject);
                    }
                    catch (Throwable throwable) {
                        parsed = new Failure(throwable);
                    }
                    // Parse failures and missing JSON both map to ChatStartResult.FAILED, so the
                    // callback always receives a non-null response.
                    response = (ChatStartResult)(parsed instanceof Failure ? null : parsed);
                    if (response == null) {
                        response = ChatStartResult.FAILED;
                    }
                }
                else {
                    response = ChatStartResult.FAILED;
                }
                // The callback is invoked through RoomApi.postToMain with either the parsed result
                // or FAILED.
                RoomApi.postToMain(resultCallback9, response);
            }
        }
    }
}
