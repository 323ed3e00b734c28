/*
 * Runnable that finishes sending a recorded video note from a chat screen. If the bytes are
 * missing, it shows a toast and deletes the recorded file. Otherwise it saves the thumbnail if one
 * is given, adds a local sent video message to the adapter, posts a task to the suggestion list,
 * and starts a media upload. The upload's completion step receives the file, activity, note id and
 * thumbnail id.
 */
package unnamed;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.io.File;
import java.text.SimpleDateFormat;

public final class VideoNoteSender implements Runnable {
    public final byte[] videoBytes;
    public final ChatThreadActivity activity;
    public final File file;
    public final byte[] thumbnail;
    public final long noteId;
    public final Long thumbnailId;
    public final long durationMs;
    public final ChatMessage replyInfo;

    public VideoNoteSender(byte[] videoBytes, ChatThreadActivity activity, File file, byte[] thumbnail, long noteId, Long thumbnailId, long durationMs, ChatMessage replyInfo) {
        this.videoBytes = videoBytes;
        this.activity = activity;
        this.file = file;
        this.thumbnail = thumbnail;
        this.noteId = noteId;
        this.thumbnailId = thumbnailId;
        this.durationMs = durationMs;
        this.replyInfo = replyInfo;
    }

    @Override
    public final void run() {
        SimpleDateFormat dateFormat = ChatThreadActivity.DATE_FORMAT;

        byte[] videoBytes = this.videoBytes;
        ChatThreadActivity activity = this.activity;
        File file = this.file;
        // With no bytes, nothing is added to the list or uploaded; the recorded file is removed.
        if (videoBytes == null) {
            BiometricLoginHelper.showToast(activity, "Couldn't read that video note.");
            file.delete();
            return;
        }

        byte[] thumbnail = this.thumbnail;
        long noteId = this.noteId;
        // A failed thumbnail write is ignored, so the message still goes out without the saved
        // thumbnail.
        if (thumbnail != null) {
            try {
                File thumbFile = ChatMediaStore.thumbnailFile(activity, noteId);
                FileUtils.writeBytes(thumbFile, thumbnail);
            } catch (Throwable ignored) {
            }
        }

        MessageAdapter adapter = activity.adapter;
        // An unset adapter throws here, after the thumbnail may already have been written but
        // before any message is added.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Size is the raw byte count; for example, a 2,500,000-byte note gives 2500000L.
        Long size = (long) videoBytes.length;
        SimpleDateFormat df = ChatThreadActivity.DATE_FORMAT;
        String createdAt = DateLabels.nowTimestamp();
        long durationMs = this.durationMs;
        Long duration = durationMs;
        ChatMessage replyInfo = this.replyInfo;
        ReplyInfo2 reply;
        // The reply preview copies the replied message's id, sender, body and media type, with a
        // fixed false flag.
        if (replyInfo == null) {
            reply = null;
        } else {
            long replyId = replyInfo.id;
            Long replySenderId = replyInfo.senderId;
            String replyBody = replyInfo.body;
            String replyMediaType = replyInfo.mediaType;
            reply = new ReplyInfo2(replyId, replySenderId, replyBody, replyMediaType, false);
        }

        EmptyList emptyList = EmptyList.INSTANCE;

        ChatMessage localMessage = new ChatMessage(noteId, -1L,
                "",
                "sent",
                createdAt,
                null,
                null,
                "video",
                null,
                size,
                duration,
                null,
                reply,
                false,
                false,
                null,
                emptyList,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                true,
                33423360);
        // The local entry is added before the upload starts, so it shows at once, marked "sent"
        // with type "video" and noteId as its id.
        adapter.addMessage(localMessage);

        ChatScreenViews views = activity.binding;
        // An unset binding throws here, with the local message already in the adapter.
        if (views == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The task is queued on the view's message queue rather than run inline.
        views.suggestionList.post(new ChatThreadTask(activity, 3));

        ChatApi api = ChatApi.INSTANCE;
        long chatId = activity.threadId;
        Long mediaDuration = durationMs;
        Long thumbnailId = this.thumbnailId;
        String fileName = "videonote.mp4";
        String mimeType = "video/mp4";
        // The upload reuses durationMs and thumbnailId from the local message, with a fixed file
        // name and MP4 MIME type.
        api.uploadMedia(chatId, videoBytes, fileName, mimeType, thumbnailId, mediaDuration, null, null, null, new VideoNoteSendStep(file, activity, noteId, thumbnailId, 0), 448);
    }
}
