/*
 * Runs one of several background jobs, chosen by kind, which is fixed at construction; target,
 * flag and payload are cast to whatever that kind expects. Callers must pass objects that match
 * the casts in run, or it throws a ClassCastException. The network kinds read whole responses into
 * memory and wrap any throwable in a Failure. They then hand the result to the UI thread through
 * runOnUiThread. Other kinds forward the flag and payload to a callback, change
 * notification-delegate settings, or drain a shared queue under its lock.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.profile.PostDetailActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class BackgroundTask4 implements Runnable {
    /**
     * Kinds 0 to 9 have their own branches in run; any other value reaches the default branch,
     * which drains the queue.
     */
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object payload;

    /**
     * This constructor always selects kind 3, which reports the result of a post update to the
     * callback; the JSON may be null.
     */
    public BackgroundTask4(boolean z, ErrorCallback callback, JSONObject jSONObject) {
        this.kind = 3;
        this.flag = z;
        this.target = callback;
        this.payload = jSONObject;
    }

    public BackgroundTask4(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
        this.payload = obj2;
    }

    /**
     * Differs from the previous constructor only in the order of the flag and payload parameters.
     */
    public BackgroundTask4(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj;
        Object obj2;
        int i = this.kind;
        // Only kind 4 sets z, when the caller's UID differs from the app's own; kind 8 uses its
        // false value as the default for the "already" flag.
        boolean z = false;
        // obj3 stays null unless the fetch succeeded, so the byte-array cast below gives null
        // after a Failure.
        Object obj3 = null;
        switch (i) {
            case 0:
            ChatThreadActivity activity = (ChatThreadActivity) this.target;
            boolean z2 = this.flag;
            ChatMessage message = (ChatMessage) this.payload;
            SimpleDateFormat simpleDateFormat = ChatThreadActivity.DATE_FORMAT;
            // Use the cached file when present, otherwise download the media
            try {
                ExecutorService executorService = ChatMediaStore.EXECUTOR;
                File file = ChatMediaStore.fileFor(activity, message.id);
                // A cache file that does not exist is treated the same as having no cache file.
                if (!file.exists()) {
                    file = null;
                }
                if (file != null) {
                    obj = FileUtils.readBytes(file);
                } else {
                    URLConnection openConnection = new URL(message.mediaUrl).openConnection();
                    // The connect timeout is 15 s and the read timeout is 20 s.
                    openConnection.setConnectTimeout(15000);
                    openConnection.setReadTimeout(20000);
                    InputStream inputStream = openConnection.getInputStream();
                    try {
                        obj = ByteStreams.readAllBytes(inputStream);
                    } catch (Throwable th) {
                        // Closes the stream with the original error attached, then rethrows, so
                        // the outer catch records the error as a Failure.
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseUtils.closeFinally(inputStream, th);
                            throw th2;
                        }
                    }
                    inputStream.close();
                }
            } catch (Throwable th3) {
                obj = new Failure(th3);
            }
            if (!(obj instanceof Failure)) {
                obj3 = obj;
            }
            byte[] bArr = (byte[]) obj3;
            // On failure, a ChatThreadTask of kind 4 is posted to the UI thread; otherwise the
            // bytes are saved as photo.jpg with type image/jpeg, passing the flag through.
            if (bArr == null) {
                activity.runOnUiThread(new ChatThreadTask(activity, 4));
            } else {
                MediaSaver.save(new ChatThreadAction(activity, 5), "photo.jpg", "image/jpeg", z2, bArr);
            }
            return;
            case 1:
            ((Function2) this.target).invoke(this.payload, this.flag);
            return;
            case 2:
            PostDetailActivity activity2 = (PostDetailActivity) this.target;
            String str = (String) this.payload;
            boolean z3 = this.flag;
            int i3 = PostDetailActivity.REQUEST_SHARE;
            // Any download failure reaches the UI as a failed MediaShareTask kind 2 instead of throwing.
            try {
                URLConnection openConnection2 = new URL(str).openConnection();
                openConnection2.setConnectTimeout(15000);
                // The read timeout here is 25 s, five seconds longer than in the chat download.
                openConnection2.setReadTimeout(25000);
                InputStream inputStream2 = openConnection2.getInputStream();
                try {
                    obj2 = ByteStreams.readAllBytes(inputStream2);
                } catch (Throwable th4) {
                    try {
                        throw th4;
                    } catch (Throwable th5) {
                        CloseUtils.closeFinally(inputStream2, th4);
                        throw th5;
                    }
                }
                inputStream2.close();
            } catch (Throwable th6) {
                obj2 = new Failure(th6);
            }
            if (!(obj2 instanceof Failure)) {
                obj3 = obj2;
            }
            byte[] bArr2 = (byte[]) obj3;
            if (bArr2 == null) {
                activity2.runOnUiThread(new MediaShareTask(false, activity2, null, z3, 2));
            } else {
                // The result of mkdirs is ignored; if the directory is missing, writeBytes fails
                // and that failure is reported below.
                File file2 = new File(activity2.getCacheDir(), "post_share");
                file2.mkdirs();
                File out = new File(file2, activity2.buildShareFileName(str, z3));
                Object failure = KotlinUnit.INSTANCE;
                try {
                    FileUtils.writeBytes(out, bArr2);
                } catch (Throwable th7) {
                    failure = new Failure(th7);
                }
                // The success flag is true only when the write did not throw; the out file is
                // passed even when the write failed.
                activity2.runOnUiThread(new MediaShareTask(true ^ (failure instanceof Failure), activity2, out, z3, 2));
            }
            return;
            case 3:
            boolean z4 = this.flag;
            ErrorCallback callback = (ErrorCallback) this.target;
            JSONObject jSONObject = (JSONObject) this.payload;
            // On success the callback gets the JSON "status" or null; on failure it gets the JSON
            // "error", or a fixed message when that is absent.
            if (z4) {
                callback.invoke(Boolean.TRUE, jSONObject != null ? JsonUtil.optStringOrNull("status", jSONObject) : null, null);
            } else {
                Boolean bool = Boolean.FALSE;
                String str2;
                if (jSONObject == null || (str2 = JsonUtil.optStringOrNull("error", jSONObject)) == null) {
                    str2 = "Couldn't update that post.";
                }
                callback.invoke(bool, null, str2);
            }
            return;
            case 4:
            Context context = (Context) this.target;
            boolean z5 = this.flag;
            TokenConsumer tokenConsumer = (TokenConsumer) this.payload;
            try {
                // If another UID is calling, the branch only logs; it does not change preferences
                // or the delegate.
                if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                    z = true;
                }
                if (z) {
                    Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                } else {
                    // The initialized flag is stored before the delegate is changed, so it is set
                    // even if the delegate calls below throw.
                    SharedPreferences.Editor edit = PreferencesProvider.getPreferences(context).edit();
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    // With the flag unset, the delegate is cleared only when it is
                    // "com.google.android.gms"; any other delegate is left in place.
                    if (z5) {
                        NotificationDelegates.setDelegate(notificationManager);
                    } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                        NotificationDelegates.clearDelegate(notificationManager);
                    }
                }
            } finally {
                // Because this runs in finally, the consumer is completed on every path, including
                // the logging path and any exception.
                tokenConsumer.complete(null);
            }
            return;
            case 5:
            ((Function2) this.target).invoke((List) this.payload, this.flag);
            return;
            case 6:
            ((LoginCallback) this.target).onResult((Boolean) this.payload, this.flag);
            return;
            case 7:
            FilterOrPostAction filterOrPostAction = (FilterOrPostAction) this.target;
            boolean z6 = this.flag;
            ObjectRef objectRef = (ObjectRef) this.payload;
            // objectRef.element is read when the task runs, not when it is built, so a value
            // assigned in between is the one passed on.
            filterOrPostAction.invoke(z6, objectRef.element);
            return;
            case 8:
            UiCallbackDispatcher uiCallbackDispatcher = (UiCallbackDispatcher) this.target;
            boolean z7 = this.flag;
            JSONObject jSONObject2 = (JSONObject) this.payload;
            // "already" is true only when the JSON is present and its "already" field is true; a
            // missing JSON gives false and a null error.
            boolean z8 = jSONObject2 != null && jSONObject2.optBoolean("already") ? true : z;
            String str3 = null;
            if (jSONObject2 != null) {
                str3 = JsonStrings.optStringOrNull("error", jSONObject2);
            }
            uiCallbackDispatcher.invoke(z7, z8, str3);
            return;
            case 9:
            TimelineEditorActivity activity3 = (TimelineEditorActivity) this.target;
            ExportRequest request = (ExportRequest) this.payload;
            boolean z9 = this.flag;
            int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
            Object failure2;
            try {
                // If the status refresh throws, the result becomes null and the stored preferences
                // are used instead.
                failure2 = CloudApi.refreshStatus(activity3);
            } catch (Throwable th8) {
                failure2 = new Failure(th8);
            }
            if (failure2 instanceof Failure) {
                failure2 = null;
            }
            CloudStatus cloudStatus = (CloudStatus) failure2;
            // Fall back to the stored preferences when the status could not be fetched
            boolean watermark = cloudStatus != null ? cloudStatus.watermark : activity3.getSharedPreferences("editor_cloud", 0).getBoolean("watermark", !activity3.getSharedPreferences("editor_cloud", 0).getBoolean("premium", false));
            String str4 = cloudStatus != null ? cloudStatus.handle : null;
            // The handle falls back separately, so a fetched status with a null handle still picks
            // up the stored handle.
            if (str4 == null) {
                str4 = activity3.getSharedPreferences("editor_cloud", 0).getString("handle", null);
            }
            activity3.runOnUiThread(new ExportStartTask(activity3, request, watermark, str4, z9));
            return;
            default:
                BackgroundTask3 backgroundTask3 = (BackgroundTask3) this.target;
                boolean z10 = this.flag;
                QueuedTask finalTask = (QueuedTask) this.payload;
                try {
                    synchronized (backgroundTask3.lock) {
                        // When the owner is stopped and the flag is set, neither the queue nor the
                        // final task runs.
                        if (backgroundTask3.stopped && z10) {
                            return;
                        }
                    }
                    // Drain the queued tasks, then run the final one
                    while (true) {
                        QueuedTask next;
                        synchronized (backgroundTask3.lock) {
                            // Each poll holds the lock, but the tasks run outside it, so a task
                            // enqueued during the drain still runs before the final task.
                            next = (QueuedTask) backgroundTask3.queue.poll();
                        }
                        if (next == null) {
                            finalTask.run();
                            return;
                        }
                        next.run();
                    }
                } catch (Exception e) {
                    backgroundTask3.onError(e);
                }
                return;
        }
    }
}
