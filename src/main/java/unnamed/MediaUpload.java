/*
 * Background job that performs one of three uploads, chosen by the constructor through kind: a
 * chat video, a chat voice note or a status post. The fields are shared slots that each kind reads
 * differently. For the chat kinds, run swaps the local placeholder message for a "sent" message
 * and hands the bytes to ChatApi.uploadMedia. For a status post, run streams a multipart POST with
 * progress and posts the outcome to StatusApi.MAIN_HANDLER.
 */
package unnamed;

import android.util.Log;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.io.File;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.UUID;

import org.json.JSONObject;

public final class MediaUpload implements Runnable {
    /**
     * 0 for video, 1 for voice and 2 for status; each constructor fixes it, and run switches on
     * it.
     */
    public final int kind;
    public final Serializable payload;
    /**
     * Thumbnail bytes for video, a Long for voice, and the optional music file for status.
     */
    public final Serializable auxPayload;
    /**
     * The message text for the chat kinds; for status, the text sent as the "body" form field when
     * it is non-empty.
     */
    public final String body;
    /**
     * Holds the constructor's mime argument in all three kinds. The chat kinds derive a file
     * extension from it, and status sends it as the "audioTitle" field.
     */
    public final String audioTitle;
    /**
     * For the chat kinds, the key of the local placeholder message; for status, the value sent as
     * "audioDurationMs".
     */
    public final long durationMs;
    /**
     * The chat activity for kinds 0 and 1, and for status the Content-Type of the media part.
     */
    public final Object target;
    /**
     * The message being replied to, or null, for the chat kinds; the progress dispatcher for
     * status.
     */
    public final Object reply;
    /**
     * The duration Long for the chat kinds, and the result callback for status.
     */
    public final Object attachment;

    // video upload
    public MediaUpload(byte[] video, ChatThreadActivity target, long keep, byte[] thumb,
                String body, ChatMessage replyTo, String mime, Long dur) {
        // Video: the duration goes in attachment and the MIME type in audioTitle.
        this.kind = 0;
        this.payload = video;
        this.target = target;
        this.durationMs = keep;
        this.auxPayload = thumb;
        this.body = body;
        this.reply = replyTo;
        this.audioTitle = mime;
        this.attachment = dur;
    }

    // voice upload
    public MediaUpload(byte[] audio, ChatThreadActivity target, long keep, String body,
                Long durationMs, ChatMessage replyTo, String mime, Long ext) {
        // Voice: the ext Long is kept in auxPayload and later given to both MediaSendCallback and
        // uploadMedia.
        this.kind = 1;
        this.payload = audio;
        this.target = target;
        this.durationMs = keep;
        this.body = body;
        this.attachment = durationMs;
        this.reply = replyTo;
        this.audioTitle = mime;
        this.auxPayload = ext;
    }

    // status media upload
    public MediaUpload(File file, File music, String selfId, String mime, long keep,
                String kindLabel, TaskDispatcher progress, FilterOrPostAction onResult) {
        // Status: both files are kept as Serializable slots, and kindLabel goes in target.
        this.kind = 2;
        this.payload = file;
        this.auxPayload = music;
        this.body = selfId;
        this.audioTitle = mime;
        this.durationMs = keep;
        this.target = kindLabel;
        this.reply = progress;
        this.attachment = onResult;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                byte[] video = (byte[]) this.payload;
                ChatThreadActivity host = (ChatThreadActivity) this.target;
                byte[] thumb = (byte[]) this.auxPayload;
                ChatMessage replyTo = (ChatMessage) this.reply;
                long keep = this.durationMs;
                // Null bytes mean the video could not be read: the placeholder under keep is
                // removed, a toast is shown, and nothing is uploaded.
                if (video == null) {
                    MessageAdapter adapter = host.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.removeMessage(keep);
                    BiometricLoginHelper.showToast(host, "Couldn't read that video.");
                    return;
                }
                // A failed thumbnail write is swallowed, so a missing thumbnail never stops the
                // upload.
                if (thumb != null) {
                    try {
                        File thumbFile = ChatMediaStore.thumbnailFile(host, keep);
                        FileUtils.writeBytes(thumbFile, thumb);
                    } catch (Throwable ignored) { }
                }
                MessageAdapter adapter = host.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                String body5 = this.body;
                // Replaces the placeholder in place under the same key with a "sent" video
                // message. It uses -1 as the second id and video.length as the size, and copies
                // reply details from replyTo when present.
                adapter.replaceMessage(keep, new ChatMessage(keep, -1L, body5, "sent",
                        DateLabels.nowTimestamp(), null, null, "video", null, (long) video.length,
                        null, null,
                        replyTo != null ? new ReplyInfo2(replyTo.id, Long.valueOf(replyTo.senderId),
                                replyTo.body, replyTo.mediaType, false) : null,
                        false, false, null, EmptyList.INSTANCE, null, null, null,
                        null, null, null, false, false, false, 66978816));
                String mime1 = this.audioTitle;
                // The extension is the part of the MIME type after the last '/'; for example,
                // "video/webm" gives "webm", and a blank result falls back to "mp4".
                String ext2 = StringUtils.afterLast(mime1, '/');
                String ext4 = Strings.isBlank(ext2) ? "mp4" : ext2;
                String mime2 = this.audioTitle;
                String caption = this.body;
                Long duration2 = (Long) this.attachment;
                long keep2 = this.durationMs;
                MediaSendCallback cb4 = new MediaSendCallback(host, keep2, duration2, 4);
                // Uploads under the file name "video." plus that extension, with the caption and
                // duration; MediaSendCallback(host, keep, duration, 4) handles the reply.
                ChatApi.uploadMedia(host.threadId, video, "video." + ext4, mime2, duration2,
                        null, null, caption, null, cb4, 864);
                return;
            }
            case 1: {
                byte[] audio = (byte[]) this.payload;
                ChatThreadActivity host2 = (ChatThreadActivity) this.target;
                Long duration3 = (Long) this.attachment;
                ChatMessage replyTo3 = (ChatMessage) this.reply;
                Long duration5 = (Long) this.auxPayload;
                long keep3 = this.durationMs;
                // Same unreadable-input path as video: the placeholder is removed and a toast is
                // shown.
                if (audio == null) {
                    MessageAdapter adapter = host2.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.removeMessage(keep3);
                    BiometricLoginHelper.showToast(host2, "Couldn't read that file.");
                    return;
                }
                // Unlike video, the voice bytes themselves are saved locally under the placeholder
                // key before upload.
                ChatMediaStore.saveBytes(host2, keep3, audio);
                MessageAdapter adapter = host2.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                String body6 = this.body;
                // Here the text slot after the key is empty and this.body goes to a later
                // argument, while attachment fills the slot after the size.
                adapter.replaceMessage(keep3, new ChatMessage(keep3, -1L, "", "sent",
                        DateLabels.nowTimestamp(), null, null, "voice", body6,
                        (long) audio.length, duration3, null,
                        replyTo3 != null ? new ReplyInfo2(replyTo3.id, Long.valueOf(replyTo3.senderId),
                                replyTo3.body, replyTo3.mediaType, false) : null,
                        false, false, null, EmptyList.INSTANCE, null, null, null,
                        null, null, null, false, false, false, 66977792));
                String mime3 = this.audioTitle;
                String ext6 = StringUtils.afterLast(mime3, '/');
                // The extension comes from the MIME type as for video, with "mp3" as the fallback.
                String ext7 = Strings.isBlank(ext6) ? "mp3" : ext6;
                String mime4 = this.audioTitle;
                String caption4 = this.body;
                Long duration7 = (Long) this.attachment;
                long keep4 = this.durationMs;
                // The callback receives auxPayload, while uploadMedia receives both auxPayload and
                // attachment.
                MediaSendCallback cb5 = new MediaSendCallback(host2, keep4, duration5, 1);
                ChatApi.uploadMedia(host2.threadId, audio, "audio." + ext7, mime4, duration5,
                        duration7, caption4, null, null, cb5, 896);
                return;
            }
            default: {
                File file = (File) this.payload;
                File music = (File) this.auxPayload;
                String selfId = this.body;
                long keep5 = this.durationMs;
                String kindLabel = (String) this.target;
                TaskDispatcher progress = (TaskDispatcher) this.reply;
                FilterOrPostAction onResult = (FilterOrPostAction) this.attachment;
                // Carries the server's error message, if any, to the result callback.
                ValueHolder errorRef = new ValueHolder();
                // Either a Boolean on success or a Failure wrapping the thrown error.
                Object status;
                try {
                    // A random boundary per request keeps it from clashing with field values or
                    // file bytes.
                    String boundary = "----sample-" + UUID.randomUUID();
                    URLConnection urlConnection = new URL(AppBackend.url() + "/meetup/status")
                            .openConnection();
                    HttpURLConnection connection = (HttpURLConnection) urlConnection;
                    connection.setRequestMethod("POST");
                    // Uses a 20-second connect timeout and a 240-second read timeout.
                    connection.setConnectTimeout(20000);
                    connection.setReadTimeout(240000);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so a redirect response reaches readJson as is.
                    connection.setInstanceFollowRedirects(false);
                    String cookie = StatusApi.getCookie2();
                    if (cookie != null) {
                        connection.setRequestProperty("Cookie", cookie);
                    }
                    connection.setRequestProperty("Content-Type",
                            "multipart/form-data; boundary=".concat(boundary));
                    connection.setRequestProperty("Accept", "application/json");
                    // The media file's extension after its last '.', or "bin" when there is none;
                    // for example, "clip.mp4" gives "mp4".
                    String mediaExt = Strings.substringAfterLast(file.getName(), '.', "bin");
                    StringBuilder builder = new StringBuilder();
                    if (selfId.length() > 0) {
                        builder.append("--");
                        builder.append(boundary);
                        builder.append("\r\nContent-Disposition: form-data; name=\"body\"\r\n\r\n");
                        builder.append(selfId);
                        builder.append("\r\n");
                    }
                    // The audio title and duration fields are sent only with a music file; a null
                    // title is sent as an empty value.
                    if (music != null) {
                        builder.append("--");
                        builder.append(boundary);
                        builder.append("\r\nContent-Disposition: form-data; name=\"audioTitle\"\r\n\r\n");
                        String title = this.audioTitle;
                        builder.append(title == null ? "" : title);
                        builder.append("\r\n--");
                        builder.append(boundary);
                        builder.append("\r\nContent-Disposition: form-data; name=\"audioDurationMs\"\r\n\r\n");
                        builder.append(keep5);
                        builder.append("\r\n");
                    }
                    // The media part header ends with a blank line, so the file bytes are streamed
                    // straight after it.
                    String head = builder.append("--").append(boundary)
                            .append("\r\nContent-Disposition: form-data; name=\"media\"; filename=\"status.")
                            .append(mediaExt).append("\"\r\nContent-Type: ").append(kindLabel).append("\r\n\r\n")
                            .toString();
                    Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                    byte[] headBytes = head.getBytes(charset);
                    byte[] musicHeadBytes;
                    if (music != null) {
                        // This header begins with CRLF, which closes the media part before the
                        // music part opens.
                        musicHeadBytes = ("\r\n--" + boundary
                                + "\r\nContent-Disposition: form-data; name=\"audio\"; filename=\"music."
                                + Strings.substringAfterLast(music.getName(), '.', "mp3")
                                + "\"\r\nContent-Type: audio/mpeg\r\n\r\n")
                                .getBytes(charset);
                    } else {
                        musicHeadBytes = new byte[0];
                    }
                    byte[] tailBytes = ("\r\n--" + boundary + "--\r\n").getBytes(charset);
                    // Fixed-length mode needs this to match the bytes written exactly; for
                    // example, a 200-byte head, a 1000-byte file and a 50-byte tail make 1250. Any
                    // change to the parts must update this sum.
                    long total = headBytes.length + file.length() + musicHeadBytes.length
                            + (music != null ? music.length() : 0L) + tailBytes.length;
                    connection.setFixedLengthStreamingMode(total);
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        outputStream.write(headBytes);
                        LongRef written = new LongRef();
                        written.value = headBytes.length;
                        // The 64 KiB buffer, the written count and lastPercent are shared by both
                        // file writes, so progress runs on toward total across the media and music
                        // files. written starts at the head length.
                        byte[] buffer = new byte[65536];
                        IntRef lastPercent = new IntRef();
                        lastPercent.element = -1;
                        StatusApi.writeFileWithProgress(buffer, outputStream, written, total, lastPercent,
                                progress, file);
                        if (music != null) {
                            outputStream.write(musicHeadBytes);
                            StatusApi.writeFileWithProgress(buffer, outputStream, written, total, lastPercent,
                                    progress, music);
                        }
                        outputStream.write(tailBytes);
                    } catch (Throwable writeError) {
                        CloseUtils.closeFinally(outputStream, writeError);
                        throw writeError;
                    }
                    // The body must be closed before the response is read.
                    outputStream.close();
                    JSONObject response = ProfileApi.readJson(connection);
                    boolean succeeded;
                    // Success needs a JSON reply with "ok" set to true. Otherwise the "error"
                    // string is kept, or null when no JSON came back.
                    if (response != null && response.optBoolean("ok")) {
                        succeeded = true;
                    } else {
                        errorRef.value = response != null ? JsonUtil.optStringOrNull("error", response) : null;
                        succeeded = false;
                    }
                    status = succeeded;
                } catch (Throwable e) {
                    // Any thrown error becomes a Failure, which later yields ok false.
                    status = new Failure(e);
                }
                Throwable uploadFailure = Result.exceptionOrNull(status);
                // Only thrown errors are logged; a reply whose "ok" is not true is passed on
                // without logging.
                if (uploadFailure != null) {
                    Log.e("StatusApi", "POST /meetup/status (media) failed", uploadFailure);
                }
                boolean ok = status instanceof Boolean ? (Boolean) status : false;
                CallbackRunnable callOnResult = new CallbackRunnable(onResult, ok, errorRef, 7);
                // The callback is posted through StatusApi.MAIN_HANDLER rather than being called
                // on the uploading thread.
                StatusApi.MAIN_HANDLER.post(callOnResult);
                return;
            }
        }
    }
}
