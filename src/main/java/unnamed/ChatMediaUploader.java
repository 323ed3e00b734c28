/*
 * Uploads one media byte array to the chat's send-media endpoint as a multipart/form-data POST.
 * The result is read as JSON and turned into a ChatStartResult, which is handed to
 * ChatApi.postToMain with the callback. Optional text fields go before the media part. The body
 * length is worked out in advance, so the body streams in fixed-length mode and the progress
 * listener is told after each chunk. A failure in sending or parsing ends in
 * ChatStartResult.DEFAULT, which reaches the callback in place of a thrown exception.
 */
package unnamed;

import android.util.Log;
import android.webkit.CookieManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.UUID;

import org.json.JSONObject;

public final class ChatMediaUploader implements Runnable {
    public final long chatId;
    public final byte[] mediaBytes;
    public final String fileName;
    public final String mimeType;
    public final Long replyToId;
    public final Long durationMs;
    public final String displayName;
    public final String caption;
    public final Function2 progressListener;
    public final boolean videoNote;
    public final ResultCallback9 resultCallback;

    public ChatMediaUploader(long j, byte[] bArr, String str, String str2, Long l, Long l2, String str3, String str4, Function2 function2, boolean z, ResultCallback9 resultCallback9) {
        this.chatId = j;
        this.mediaBytes = bArr;
        this.fileName = str;
        this.mimeType = str2;
        this.replyToId = l;
        this.durationMs = l2;
        this.displayName = str3;
        this.caption = str4;
        this.progressListener = function2;
        this.videoNote = z;
        this.resultCallback = resultCallback9;
    }

    @Override // java.lang.Runnable
    public final void run() {
        long j = this.chatId;
        byte[] bArr = this.mediaBytes;
        String str = this.fileName;
        String str2 = this.mimeType;
        String str3 = this.caption;
        ChatApi companion = ChatApi.INSTANCE;
        Object response;
        try {
            // The boundary holds a random UUID, so the marker is unlikely to occur by chance
            // inside the media bytes.
            String strConcat = "----chatservice-" + UUID.randomUUID();
            URLConnection uRLConnectionOpenConnection = new URL(AppBackend.url() + "/meetup/chat/" + j + "/send-media").openConnection();
            uRLConnectionOpenConnection.getClass();
            HttpURLConnection httpURLConnection = (HttpURLConnection) uRLConnectionOpenConnection;
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setInstanceFollowRedirects(false);
            // Cookies that the WebView cookie store holds for the backend URL are copied onto this
            // connection; with none, no Cookie header is sent.
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                httpURLConnection.setRequestProperty("Cookie", cookie);
            }
            httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=".concat(strConcat));
            httpURLConnection.setRequestProperty("Accept", "application/json");
            StringBuilder sb = new StringBuilder();
            // Each optional part is written only when set: a null replyToId or durationMs is
            // skipped, and so is a null or blank displayName.
            Long l = this.replyToId;
            if (l != null) {
                sb.append("--").append(strConcat).append("\r\nContent-Disposition: form-data; name=\"replyToId\"\r\n\r\n").append(l.longValue()).append("\r\n");
            }
            Long l2 = this.durationMs;
            if (l2 != null) {
                sb.append("--").append(strConcat).append("\r\nContent-Disposition: form-data; name=\"durationMs\"\r\n\r\n").append(l2.longValue()).append("\r\n");
            }
            String str4 = this.displayName;
            if (str4 != null && !Strings.isBlank(str4)) {
                sb.append("--").append(strConcat).append("\r\nContent-Disposition: form-data; name=\"displayName\"\r\n\r\n").append(str4).append("\r\n");
            }
            if (!Strings.isBlank(str3)) {
                sb.append("--").append(strConcat).append("\r\nContent-Disposition: form-data; name=\"caption\"\r\n\r\n").append(str3).append("\r\n");
            }
            // A videoNote part with the value 1 is sent only when the flag is true; false leaves
            // the part out.
            if (this.videoNote) {
                sb.append("--").append(strConcat).append("\r\nContent-Disposition: form-data; name=\"videoNote\"\r\n\r\n1\r\n");
            }
            // The media part header comes last and has no trailing CRLF, because the file bytes
            // follow directly and the closing delimiter starts with its own CRLF.
            sb.append("--").append(strConcat).append("\r\nContent-Disposition: form-data; name=\"media\"; filename=\"").append(str).append("\"\r\nContent-Type: ").append(str2).append("\r\n\r\n");
            Charset charset = Charsets2.utf8;
            byte[] bytes = sb.toString().getBytes(charset);
            bytes.getClass();
            byte[] bytes2 = ("\r\n--" + strConcat + "--\r\n").getBytes(charset);
            bytes2.getClass();
            // Content length is prefix plus media plus closing delimiter. The boundary is 16 + 36
            // = 52 characters, so the closing part is 60 bytes; a 300-byte prefix and 1,000,000
            // media bytes give 1,000,360. The bytes written must match this count exactly.
            httpURLConnection.setFixedLengthStreamingMode((long) (bytes2.length + bArr.length + bytes.length));
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                outputStream.write(bytes);
                int i = 0;
                // Writes in 64 KiB chunks. For 150,000 bytes the chunks are 65536, 65536 and
                // 18928, and progress reports 65536, 131072 and 150000 out of 150000. An empty
                // array skips the loop, so the listener is never called.
                while (i < bArr.length) {
                    int iMin = Math.min(65536, bArr.length - i);
                    outputStream.write(bArr, i, iMin);
                    i += iMin;
                    Function2 function2 = this.progressListener;
                    if (function2 != null) {
                        function2.invoke((long) i, (long) bArr.length);
                    }
                }
                outputStream.write(bytes2);
            } catch (Throwable th) {
                // closes the stream while keeping the write failure as the reported error
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseUtils.closeSuppressed(outputStream, th);
                    throw th2;
                }
            }
            outputStream.close();
            // Any exception while reading or parsing the response is caught below along with
            // network errors.
            response = ChatApi.readJsonResponse(httpURLConnection);
        } catch (Throwable th3) {
            // Wrapping every throwable in Failure lets the code below handle connection, write and
            // response errors in one way.
            response = new Failure(th3);
        }
        Throwable thExceptionOrNull = Result.exceptionOrNull(response);
        if (thExceptionOrNull != null) {
            Log.e("ChatApi", "send-media failed", thExceptionOrNull);
        }
        // A Failure becomes null here, which selects the DEFAULT result further down.
        JSONObject jSONObject = (JSONObject) (response instanceof Failure ? null : response);
        ChatStartResult chatStartResult;
        if (jSONObject != null) {
            Object parsed;
            try {
                boolean ok = jSONObject.optBoolean("ok", false);
                String error = JsonStrings.optStringOrNull("error", jSONObject);
                // An id that is missing or JSON null becomes a null Long; otherwise its optLong
                // value is boxed.
                Long conversationId = jSONObject.has("conversationId") && !jSONObject.isNull("conversationId")
                        ? Long.valueOf(jSONObject.optLong("conversationId")) : null;
                Long messageId = jSONObject.has("messageId") && !jSONObject.isNull("messageId")
                        ? Long.valueOf(jSONObject.optLong("messageId")) : null;
                parsed = new ChatStartResult(conversationId, messageId, error, ok);
            } catch (Throwable th4) {
                parsed = new Failure(th4);
            }
            // A parse failure falls back to DEFAULT, just like a failed request, so the callback
            // is never given null.
            chatStartResult = (ChatStartResult) (parsed instanceof Failure ? null : parsed);
            if (chatStartResult == null) {
                chatStartResult = ChatStartResult.DEFAULT;
            }
        } else {
            chatStartResult = ChatStartResult.DEFAULT;
        }
        ChatApi.postToMain(this.resultCallback, chatStartResult);
    }
}
