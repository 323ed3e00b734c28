/*
 * Runs one of several deferred jobs chosen by an integer kind, carrying up to four object
 * arguments and one long across a thread hop. Kinds 1 through 4 and the default branch do blocking
 * work (audio transcription or decoding, reading a content URI, querying its display name) and
 * then post a follow-up task to the main thread; kind 3 posts a new ActionRunnable of kind 4 to
 * finish on the UI thread. Each blocking step catches any Throwable into a Failure and turns it
 * into a null result, so failures reach the UI as null rather than as an exception.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;

import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.chat.ShareReceiverActivity;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * The constructor used fixes which slot holds which argument, and run() casts each slot back
 * according to kind, so a new kind must match the constructor its creator calls.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(); kinds 0 to 4 and 15 have their own cases and every other value
     * falls into the share-upload default.
     */
    public final int kind;

    public final Object primary;

    /**
     * The long passed through every kind: a capture frame number for kind 0, the placeholder
     * message id for kinds 3 and 4, the target chat id for the default upload, and 1 or 0 for kind
     * 15.
     */
    public final long number;

    public final Object secondary;

    public final Object tertiary;

    public final Object extra;

    /**
     * Argument order differs from the slot order: the long comes second and the two strings land
     * in tertiary and extra; kind 4 is built with this form.
     */
    public ActionRunnable(int i, long j, Object obj, Object obj2, String str, String str2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = str;
        this.extra = str2;
        this.number = j;
    }

    public ActionRunnable(Object obj, Object obj2, Object obj3, Object obj4, long j, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.extra = obj4;
        this.number = j;
    }

    /**
     * Stores the ResultCallback9 in extra and the Comparable in secondary.
     */
    public ActionRunnable(Context context, Comparable comparable, Object obj, long j, ResultCallback9 callback3, int i) {
        this.kind = i;
        this.primary = context;
        this.secondary = comparable;
        this.tertiary = obj;
        this.extra = callback3;
        this.number = j;
    }

    /** Kind 15: a yes/no outcome for the callback (target). */
    public ActionRunnable(int i, Object target, boolean outcome) {
        this.kind = i;
        this.primary = target;
        this.secondary = null;
        this.tertiary = null;
        this.extra = null;
        this.number = outcome ? 1L : 0L;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptureCallbackAdapter captureCallbackAdapter = (CaptureCallbackAdapter) this.primary;
                // Forwards a lost-buffer report to the wrapped capture callback unchanged.
                captureCallbackAdapter.callback.onCaptureBufferLost((CameraCaptureSession) this.secondary, (CaptureRequest) this.tertiary, (Surface) this.extra, this.number);
                return;
            case 1:
                Context context = (Context) this.primary;
                MediaAudioUtils mediaAudioUtils = MediaAudioUtils.INSTANCE;
                Serializable loaded;
                try {
                    // Transcription runs on the current thread; the result, Failure included, is
                    // handed to AudioTaskRunnable on the main looper, which receives both
                    // callbacks and the original path.
                    loaded = MediaAudioUtils.transcribeAudio(context, (String) this.secondary);
                } catch (Throwable th) {
                    loaded = new Failure(th);
                }
                new Handler(context.getMainLooper()).post(new AudioTaskRunnable(loaded, (ProcessCallback) this.tertiary, (ProcessCallback) this.extra, context, (String) this.secondary, this.number));
                return;
            case 2:
                Context context2 = (Context) this.primary;
                String str = (String) this.secondary;
                // The decoded PCM goes to a cache file whose name is built from the path's hash
                // code with "speech_" and ".pcm", so the same path maps to the same file name.
                File file = new File(context2.getCacheDir(), BooleanHashUtils.surround(str.hashCode(), "speech_", ".pcm"));
                MediaAudioUtils mediaAudioUtils2 = MediaAudioUtils.INSTANCE;
                Object decoded;
                try {
                    decoded = MediaAudioUtils.decodeAudioTrack(context2, str, file);
                } catch (Throwable th) {
                    decoded = new Failure(th);
                }
                Pair2 decodeAudioTrack = (Pair2) (decoded instanceof Failure ? null : decoded);
                if (decodeAudioTrack == null) {
                    // On failure the partial cache file is removed before the switch callback is
                    // told through EndActionListener kind 12.
                    file.delete();
                    new Handler(context2.getMainLooper()).post(new EndActionListener(12, (SwitchCallback) this.tertiary));
                    return;
                } else {
                    new Handler(context2.getMainLooper()).post(new AudioTaskRunnable(context2, file, decodeAudioTrack, this.number, (ProcessCallback) this.extra, (SwitchCallback) this.tertiary));
                    return;
                }
            case 3:
                RoomThreadActivity roomThreadActivity = (RoomThreadActivity) this.primary;
                Uri uri = (Uri) this.secondary;
                String str2 = (String) this.tertiary;
                String str3 = (String) this.extra;
                SimpleDateFormat simpleDateFormat = RoomThreadActivity.dateFormat;
                Object result;
                try {
                    // A provider may return a null stream; that case and any thrown error both end
                    // up as null bytes for kind 4.
                    InputStream openInputStream = roomThreadActivity.getContentResolver().openInputStream(uri);
                    if (openInputStream == null) {
                        result = null;
                    } else {
                        byte[] readBytes;
                        try {
                            readBytes = StreamUtils2.readBytes(openInputStream);
                        } catch (Throwable th) {
                            // Closes the stream, keeping the read failure as the primary error
                            CloseUtils.closeFinally(openInputStream, th);
                            throw th;
                        }
                        // Closed here only on success; the catch above closes it on failure and
                        // rethrows, and the outer catch converts that rethrow into a Failure.
                        openInputStream.close();
                        result = readBytes;
                    }
                } catch (Throwable th4) {
                    result = new Failure(th4);
                }
                byte[] result2 = (byte[]) (result instanceof Failure ? null : result);
                // Continues on the UI thread as kind 4, with the bytes in primary and the message
                // id carried in number.
                roomThreadActivity.runOnUiThread(new ActionRunnable(4, this.number, result2, roomThreadActivity, str2, str3));
                return;
            case 4:
                byte[] bArr2 = (byte[]) this.primary;
                RoomThreadActivity roomThreadActivity2 = (RoomThreadActivity) this.secondary;
                String str4 = (String) this.tertiary;
                String str5 = (String) this.extra;
                long j = this.number;
                // Null bytes mean the read failed: the placeholder message with this id is dropped
                // from the list and the user is told.
                if (bArr2 == null) {
                    MessageListAdapter messageListAdapter = roomThreadActivity2.adapter;
                    if (messageListAdapter == null) {
                        NullChecks.throwUninitialized("adapter");
                        throw null;
                    }
                    messageListAdapter.removeMessage(j);
                    BiometricLoginHelper.showToast(roomThreadActivity2, "Couldn't read that file.");
                } else {
                    SimpleDateFormat simpleDateFormat2 = RoomThreadActivity.dateFormat;
                    RoomApi roomApi = RoomApi.INSTANCE;
                    // The upload callback receives the same message id so the placeholder can be
                    // resolved when the send finishes.
                    RoomApi.upload(roomThreadActivity2.roomId, bArr2, str4, str5, str4, null, new MessageSendCallback(roomThreadActivity2, j, 2), 80);
                }
                return;
            case 15:
                ((PushCallback) this.primary).onResult(this.number != 0L);
                return;
            default:
                ShareReceiverActivity shareReceiverActivity = (ShareReceiverActivity) this.primary;
                Uri uri2 = (Uri) this.secondary;
                String str6 = (String) this.tertiary;
                ShareCallback shareCallback = (ShareCallback) this.extra;
                int i = ShareReceiverActivity.REQUEST_CODE;
                Object result3;
                try {
                    Cursor query = shareReceiverActivity.getContentResolver().query(uri2, null, null, null, null);
                    if (query == null) {
                        result3 = null;
                    } else {
                        String string;
                        try {
                            // Falls back to null when the cursor lacks a _display_name column or
                            // has no rows; the name then becomes "shared".
                            int columnIndex = query.getColumnIndex("_display_name");
                            string = (columnIndex < 0 || !query.moveToFirst()) ? null : query.getString(columnIndex);
                        } catch (Throwable th5) {
                            CloseUtils.closeFinally(query, th5);
                            throw th5;
                        }
                        query.close();
                        result3 = string;
                    }
                } catch (Throwable th8) {
                    result3 = new Failure(th8);
                }
                String str7 = (String) (result3 instanceof Failure ? null : result3);
                if (str7 == null) {
                    str7 = "shared";
                }
                shareReceiverActivity.runOnUiThread(new StatusProgressTask(shareReceiverActivity, BooleanHashUtils.concat("Reading ", str7, "\u2026"), 0.0f, 2));
                Object result4;
                try {
                    InputStream openInputStream2 = shareReceiverActivity.getContentResolver().openInputStream(uri2);
                    if (openInputStream2 == null) {
                        result4 = null;
                    } else {
                        byte[] readBytes2;
                        try {
                            readBytes2 = StreamUtils2.readBytes(openInputStream2);
                        } catch (Throwable th9) {
                            CloseUtils.closeFinally(openInputStream2, th9);
                            throw th9;
                        }
                        openInputStream2.close();
                        result4 = readBytes2;
                    }
                } catch (Throwable th12) {
                    result4 = new Failure(th12);
                }
                byte[] bArr3 = (byte[]) (result4 instanceof Failure ? null : result4);
                // A missing stream or a read error ends the share through DispatchTask2 kind 7 on
                // the UI thread, with no upload started.
                if (bArr3 == null) {
                    shareReceiverActivity.runOnUiThread(new DispatchTask2(7, shareCallback));
                    return;
                }
                String type = shareReceiverActivity.getContentResolver().getType(uri2);
                if (type == null) {
                    // Used when the provider reports no MIME type.
                    type = "application/octet-stream";
                }
                // Size is shown in megabytes with one decimal: 3,145,728 bytes / 1,048,576 = 3.0,
                // giving "(3.0 MB)".
                shareReceiverActivity.runOnUiThread(new StatusProgressTask(shareReceiverActivity, "Uploading " + str7 + " (" + String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(bArr3.length / 1048576.0d)}, 1)) + ") \u2192 " + str6, 0.0f, 2));
                ChatApi chatApi = ChatApi.INSTANCE;
                // The upload goes to the chat id in number; UiActionHandler reports progress
                // against the file name and destination, and TaskDispatcher kind 5 wraps the share
                // callback.
                ChatApi.uploadMedia(this.number, bArr3, str7, type, null, null, null, null, new UiActionHandler(shareReceiverActivity, str7, str6, 3), new TaskDispatcher(5, shareCallback), 752);
                return;
        }
    }
}
