/*
 * Runs one of four background jobs picked by variant, and each job reads the four generic fields
 * as its own types. The jobs finish a downloaded editor resource, import a picked media Uri,
 * register a push token with the backend, or post a TV comment. Results go back through UI-thread
 * runnables, toasts, preferences or a callback. Any Throwable that escapes a branch is rethrown
 * unchecked.
 */
package unnamed;

import org.json.JSONObject;

import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EditorBackgroundTask implements Runnable {
    /**
     * Selects the branch in run: 0 handles the download result, 1 the media import, 2 the token
     * registration, and any other value the comment post.
     */
    public final int variant;
    public final Object second;
    public final Comparable first;
    public final Object third;
    public final Object fourth;

    /**
     * The caller must pass values whose types match what the chosen variant casts them to, and obj
     * must be Comparable or this constructor throws ClassCastException.
     */
    public EditorBackgroundTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.first = (Comparable) obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Builds the variant 1 import task, storing the activity in second and the Uri in first, which
     * are the slots case 1 reads them from.
     */
    public EditorBackgroundTask(TimelineEditorActivity timelineEditorActivity, Uri uri, String str, ImportCallback importCallback) {
        this.variant = 1;
        this.second = timelineEditorActivity;
        this.first = uri;
        this.third = str;
        this.fourth = importCallback;
    }

    public final void run() {
        try {
            String suffix = "";
            switch (this.variant) {
                case 0: {
                    File file = (File) this.first;
                    TimelineEditorActivity activity = (TimelineEditorActivity) this.second;
                    EditorResource resource = (EditorResource) this.third;
                    ObjectRef renderHolder = (ObjectRef) this.fourth;
                    // A null file is treated as a failed download: a short toast is shown
                    // and the render is refreshed instead of placing the file.
                    if (file == null) {
                        int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                        Toast.makeText(activity, "Couldn't download ".concat(resource.title), Toast.LENGTH_SHORT).show();
                        Object render = renderHolder.element;
                        // The render action is held in an ObjectRef that is filled elsewhere, and
                        // if it is still null the uninitialized-property exception names "render".
                        if (render == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("render");
                            throw null;
                        }
                        ((Action2) render).invoke();
                    } else {
                        TimelineEditorActivity.placeImportedFile(activity, resource, file);
                    }
                    return;
                }
                case 1: {
                    TimelineEditorActivity activity = (TimelineEditorActivity) this.second;
                    Uri uri = (Uri) this.first;
                    String name = (String) this.third;
                    ImportCallback callback = (ImportCallback) this.fourth;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // All of this runs on the background thread: the Uri goes through
                    // CloudApi.resolveLocalUri with a progress listener, and metadata is then read
                    // from the result. UI work is posted with runOnUiThread before and after the
                    // metadata read.
                    Uri localUri = CloudApi.resolveLocalUri(activity, uri, name, new ImportProgressListener(activity, name, 0));
                    activity.runOnUiThread(new BackgroundTask(20, activity, name));
                    CompoundSettings metadata = activity.readVideoMetadata(localUri);
                    activity.runOnUiThread(new TaskRunnable(activity, callback, localUri, metadata, 25));
                    return;
                }
                case 2: {
                    String cookie = (String) this.first;
                    String deviceId = (String) this.second;
                    SharedPreferences preferences = (SharedPreferences) this.third;
                    String token = (String) this.fourth;
                    AtomicBoolean registering = TokenRegistrar.registering;
                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) new URL(AppBackend.url() + "/push/fcm/register")
                                .openConnection();
                        connection.setRequestMethod("POST");
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        connection.setDoOutput(true);
                        // Redirects are not followed, so a 3xx answer such as 301 falls into the
                        // else branch and is logged as skipped.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Cookie", cookie);
                        // The deviceId field is appended only for a non-null id, and it comes
                        // after platform in the JSON body.
                        if (deviceId != null) {
                            suffix = ",\"deviceId\":".concat(TokenRegistrar.jsonQuote(deviceId));
                        }
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            byte[] bytes = ("{\"token\":" + TokenRegistrar.jsonQuote(token) + ",\"platform\":\"android\"" + suffix + "}")
                                    .getBytes(Charsets2.utf8);
                            outputStream.write(bytes);
                        } catch (Throwable e) {
                            // On a write failure the stream is closed with that failure passed in,
                            // and the failure is then rethrown to the catch below.
                            CloseUtils.closeFinally(outputStream, e);
                            throw e;
                        }
                        outputStream.close();
                        int responseCode = connection.getResponseCode();
                        // Only 2xx codes mark the token as registered: for example, 204 stores
                        // registered_v2 as true, while 400 or 500 only logs.
                        if (200 <= responseCode && responseCode < 300) {
                            preferences.edit().putBoolean("registered_v2", true).apply();
                            Log.i("TokenRegistrar", "FCM token registered");
                        } else {
                            Log.i("TokenRegistrar", "register skipped, HTTP " + responseCode);
                        }
                    } catch (Exception e) {
                        // Any Exception is logged rather than rethrown, and the finally block
                        // still disconnects and clears the shared registering flag in every
                        // outcome.
                        Log.w("TokenRegistrar", "register failed: " + e.getMessage());
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        registering.set(false);
                    }
                    return;
                }
                default: {
                    String body = (String) this.first;
                    String sid = (String) this.second;
                    Long replyToId = (Long) this.third;
                    ResultCallback9 callback = (ResultCallback9) this.fourth;
                    ExecutorService executor = TvApi.executor;
                    // body and sid are URL-encoded as UTF-8, and replyToId is added only when
                    // non-null, so 42 gives &replyToId=42.
                    JSONObject reply = TvApi.postForm("/tv/comment",
                            TextUtil.join("body=", URLEncoder.encode(body, "UTF-8"), "&sid=", URLEncoder.encode(sid, "UTF-8"),
                            replyToId != null ? "&replyToId=" + replyToId : suffix));
                    // No reply at all is reported as a network error.
                    TvApi.deliver(callback, reply != null ? TvPostResultParser.parse(reply) : TvPostResult.NETWORK_ERROR);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as the encoding exception from URLEncoder, leave run
            // unwrapped, since Runnable.run cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type lets callers write throw sneakyThrow(e),
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
