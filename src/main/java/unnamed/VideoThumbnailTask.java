/*
 * Reads a video file's bytes and builds a JPEG thumbnail from one frame. It then passes both byte
 * arrays, together with the file and message details, to a VideoNoteSender on the activity's UI
 * thread. A failed read or frame extraction becomes a null array instead of an exception, so the
 * sender still runs and must handle either array being missing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;

/** Kick off a background decode of the video thumbnail, then hand off to the sender. */
public final class VideoThumbnailTask implements Runnable {
    public final ChatThreadActivity activity;
    public final File file;
    public final long timestamp;
    public final Long referenceId;
    public final long durationMs;
    public final ChatMessage message;

    public VideoThumbnailTask(ChatThreadActivity chatThreadActivity, File file, long j, Long l, long j2, ChatMessage chatMessage) {
        this.activity = chatThreadActivity;
        this.file = file;
        this.timestamp = j;
        this.referenceId = l;
        this.durationMs = j2;
        this.message = chatMessage;
    }

    @Override
    public final void run() {
        Object readResult;
        File file = this.file;
        SimpleDateFormat simpleDateFormat = ChatThreadActivity.TIME_FORMAT;
        try {
            // The whole file is read into memory. An error becomes a Failure instead of leaving
            // run.
            readResult = FileUtils.readBytes(file);
        } catch (Throwable th) {
            readResult = new Failure(th);
        }
        // Failure wraps a caught failure; any such result reads as null here.
        byte[] bArr = (byte[]) (readResult instanceof Failure ? null : readResult);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Object thumbnailResult;
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            // With no time argument, the retriever picks the frame itself. A null frame gives a
            // null thumbnail and is not treated as an error.
            Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime();
            if (frameAtTime != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // JPEG at quality 80. If compression throws, the stream is closed with the
                    // error attached, and the rethrow is caught below as a Failure.
                    frameAtTime.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    thumbnailResult = byteArrayOutputStream.toByteArray();
                } catch (Throwable th4) {
                    CloseUtils.closeSuppressed(byteArrayOutputStream, th4);
                    throw th4;
                }
                byteArrayOutputStream.close();
            } else {
                thumbnailResult = null;
            }
        } catch (Throwable th6) {
            thumbnailResult = new Failure(th6);
        }
        byte[] bArr2 = (byte[]) (thumbnailResult instanceof Failure ? null : thumbnailResult);
        try {
            // Release runs after both outcomes and its own errors are ignored, so a release
            // problem cannot stop the hand-off.
            mediaMetadataRetriever.release();
        } catch (Throwable th3) {
        }
        ChatThreadActivity chatThreadActivity = this.activity;
        // Only the hand-off is posted to the UI thread. bArr and bArr2 may each be null here.
        chatThreadActivity.runOnUiThread(new VideoNoteSender(bArr, chatThreadActivity, file, bArr2, this.timestamp, this.referenceId, this.durationMs, this.message));
    }
}
