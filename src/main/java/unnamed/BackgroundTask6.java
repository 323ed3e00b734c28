/*
 * Runs one of many small jobs on a single Runnable type, with taskId choosing the branch and the
 * three Object slots holding that branch's inputs, cast to fixed types per case. Many cases come
 * in pairs: a case that blocks on the network, a file or a content resolver ends by posting a new
 * BackgroundTask6 with another id to the main thread or a handler. For example, 0 hands off to 1,
 * 2 to 3, 14 to 15, and 9 queues 5, which posts 8. Errors inside a case are mostly caught as
 * Failure values and turned into null, false or a fallback result before any callback runs.
 * Anything still thrown leaves run unchecked through sneakyThrow. Ids outside 0 to 28 forward a
 * Future's outcome into a ResultFuture.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.EditingSession;
import android.media.metrics.MediaItemInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.sella.SellaPostActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Instances are immutable once built. Whoever creates one must put in each slot the exact type its
 * taskId case casts to, or run fails with a ClassCastException.
 */
public final class BackgroundTask6 implements Runnable {

    /**
     * Ids 0 to 28 each have a case in run. Any other value, including a negative one, falls
     * through to the default Future-forwarding branch.
     */
    public final int taskId;
    /**
     * The meaning of first, second and third changes with every taskId. The cast lines at the top
     * of each case are the only record of what each slot holds.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments in the same order as the slot names.
     */
    public BackgroundTask6(Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Positionally, the second argument lands in third and the third argument lands in second. A
     * call like (a, b, c, true, id) gives first=a, third=b, second=c, so the boolean overload must
     * not be swapped with the four-argument one.
     */
    public BackgroundTask6(Object first, Object third, Object second, boolean marker, int taskId) {
        this.taskId = taskId;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * The first argument goes into the second slot and the second into the first. A call with
     * (phone, password, handler, 28) therefore gives loginWithPassword second=phone and
     * first=password.
     */
    public BackgroundTask6(String second, String first, ResultCallback third, int taskId) {
        this.taskId = taskId;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Slots are preferences, token and callback. It POSTs the token as JSON and counts only a 2xx
     * reply as success. Any exception while connecting or writing gives false. The stored flag is
     * cleared and the callback runs on the main looper whatever the outcome.
     */
    private final void unregisterPushToken() {
        SharedPreferences preferences = (SharedPreferences) first;
        String token = (String) second;
        PushCallback callback = (PushCallback) third;
        ExecutorService executor = TokenRegistrar.EXECUTOR;
        Object result;
        try {
            URLConnection urlConnection = new URL(AppBackend.url() + "/push/fcm/unregister").openConnection();
            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            // Redirects are not followed, so a 3xx reply stays the response code and counts as
            // failure.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream outputStream = connection.getOutputStream();
            try {
                // The token goes through `TokenRegistrar.jsonQuote` so it is a quoted JSON string, not
                // raw text, in the body.
                byte[] bytes = ("{\"token\":" + TokenRegistrar.jsonQuote(token) + "}").getBytes(Charsets2.utf8);
                outputStream.write(bytes);
            } catch (Throwable e) {
                // A failed write is rethrown after CloseUtils.closeFinally gets the stream. The
                // outer catch then records it as a Failure, so the callback still fires.
                CloseUtils.closeFinally(outputStream, e);
                throw e;
            }
            outputStream.close();
            int responseCode = connection.getResponseCode();
            // Only the status code is used, so the connection is dropped without reading the body.
            connection.disconnect();
            // For example, 204 gives true, while 301 or 500 gives false.
            result = 200 <= responseCode && responseCode < 300;
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Boolean fallback = Boolean.FALSE;
        // A Failure collapses to false, so the callback always receives a plain boolean.
        boolean booleanValue = (Boolean) (result instanceof Failure ? fallback : result);
        // The flag is reset before the callback and regardless of the server's answer. Locally,
        // the app then treats itself as unregistered even when the request failed.
        preferences.edit().putBoolean("registered_v2", false).apply();
        // ActionRunnable with id 15 carries the callback and the boolean to the main thread.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(15, callback, booleanValue));
    }

    /**
     * Slots are completion, argument builder and failure. There are two exits. An early retry
     * return resets the adapter and dispatches a RetryEvent without reporting anything. Otherwise
     * the failure is recorded in the result builder, an event is scheduled, and, if the adapter
     * has something pending, one EditingEndedEvent goes to the metrics session.
     */
    private final void reportExportError() {
        ExportCompletion completion = (ExportCompletion) first;
        ArgBuilder argBuilder = (ArgBuilder) second;
        ExportFailure failure = (ExportFailure) third;
        TypedDelegate owner = completion.owner;
        ColumnBatch details = argBuilder.build();
        Pair2 encoderNames = completion.encoderNames;
        String label = (String) encoderNames.first;
        String subtitle = (String) encoderNames.second;
        ClipAdapter adapter = (ClipAdapter) owner.target;
        ClipBuilder resultBuilder = adapter.resultBuilder;
        int errorCode = failure.errorCode;
        // Only error code 7003 can take the retry path. Even then it needs retries of exactly 5 or
        // 6, or a busy adapter.
        if (errorCode == 7003) {
            int retries = adapter.retries;
            if (retries == 5 || retries == 6 || adapter.isBusy()) {
                adapter.pendingTask = null;
                adapter.pendingResult = null;
                // The builder is reset and given state 6, so the retry starts from a fresh result
                // rather than one holding this failure's details.
                resultBuilder.reset();
                resultBuilder.state = 6;
                adapter.retries = 0;
                Composition session = adapter.session;
                // Objects.requireNonNull throws if clipId is null, and that escapes through run.
                // The return below skips both the metrics report and the final resets.
                adapter.dispatch(session, new RetryEvent(Objects.requireNonNull(adapter.clipId), adapter.clipIndex, adapter.sourceRef, 0, null), adapter.sourceRef, 0L);
                return;
            }
        }
        ((ArgBuilder) resultBuilder.args).add(details);
        // A null encoder name leaves the builder's earlier value unchanged instead of clearing it.
        if (label != null) {
            resultBuilder.label = label;
        }
        if (subtitle != null) {
            resultBuilder.subtitle = subtitle;
        }
        resultBuilder.source = failure;
        adapter.flush();
        ListingDetails outcome = resultBuilder.build();
        // The built outcome and the failure reach the scheduler through ScheduleEventTask with id
        // 14.
        adapter.scheduler.schedule(-1, new ScheduleEventTask(adapter, outcome, failure, 14));
        if (adapter.hasPending()) {
            KeyParameters progress = new KeyParameters();
            int finalProgress;
            // Progress counts only when getProgress returns 2. Any other return leaves -1, and
            // setFinalProgress is skipped below.
            if (adapter.getProgress(progress) == 2) {
                finalProgress = progress.kind;
            } else {
                finalProgress = -1;
            }
            EditingMetrics metrics = adapter.metrics;
            boolean busy = adapter.isBusy();
            EditingSessionHolder reporter = metrics.reporter;
            // The failure's errorCode is looked up in ERROR_CODES, with 1 passed as the default
            // for codes it does not list.
            EditingEndedEvent.Builder builder = metrics.createEndedEvent(3).setErrorCode(EditingMetrics.ERROR_CODES.get(errorCode, 1));
            if (finalProgress != -1) {
                EditingEventBuilders.setFinalProgress(builder, finalProgress);
            }
            metrics.fillEvent(builder, outcome, busy);
            // Each input collected from the outcome's source is added to the event as a
            // MediaItemInfo, in list order.
            ArrayList list = EditingMetrics.collectInputs(outcome.source);
            for (int i = 0; i < list.size(); i++) {
                MetricsHelper.addMediaItem(builder, (MediaItemInfo) list.get(i));
            }
            MetricsHelper.addSummary(builder, EditingMetrics.summarize(outcome));
            EditingEndedEvent event = builder.build();
            // The closed flag makes sure at most one ended event is reported per reporter. It is
            // set only when a session was present and the report was sent.
            if (!reporter.closed) {
                EditingSession editingSession = reporter.session;
                if (editingSession != null) {
                    editingSession.reportEditingEndedEvent(event);
                    reporter.closed = true;
                }
            }
            // Errors from releasing the reporter are logged rather than thrown, so the resets
            // below still run.
            try {
                CodecStateUtils.release(reporter);
            } catch (Exception e) {
                LogUtil.error("EditingMetricsCollector", "error while closing the metrics reporter", e);
            }
        }
        // On the non-retry path the retry counter and the pending result are cleared after
        // reporting.
        adapter.retries = 0;
        adapter.pendingResult = null;
    }

    /**
     * Slots are context, code and callback. It attaches a stored referral code while one is still
     * fresh, posts the OTP form, and turns the JSON into an OtpResult. The referral is consumed
     * only on success. The callback always gets a result on the main thread, with OtpResult.EMPTY
     * standing in for no response or a parse error.
     */
    private final void verifyOtp() throws UnsupportedEncodingException {
        Context context = (Context) first;
        String code = (String) second;
        ResultCallback9 callback = (ResultCallback9) third;
        ExecutorService clientExecutor = HttpJsonClient.BACKGROUND_EXECUTOR;
        ExecutorService referralExecutor = ReferralHelper.EXECUTOR;
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("dranotix_referral", 0);
        Object none = null;
        // normalize may return null, which is then treated the same as no stored code.
        String referral = ReferralHelper.normalize(sharedPreferences.getString("code", null));
        if (referral != null) {
            // referral codes expire after 30 days
            if (System.currentTimeMillis() - sharedPreferences.getLong("saved_at", 0L) > 2592000000L) {
                ReferralHelper.clear(context);
                referral = null;
            }
        } else {
            referral = null;
        }
        // Both values are URL-encoded, so a code of "12 34" is sent as "code=12+34". The "&ref="
        // part appears only while a referral survived the expiry check.
        JSONObject object = HttpJsonClient.postForm("/tv-handle/otp/verify",
                "code=" + URLEncoder.encode(code, "UTF-8")
                + (referral != null ? HashUtils.concat("&ref=", URLEncoder.encode(referral, "UTF-8")) : ""));
        OtpResult otpResult;
        if (object != null) {
            Object parsed;
            try {
                parsed = new OtpResult(object.optBoolean("ok"), object.optBoolean("needsPassword"), JsonStrings.optStringOrNull("dest", object),
                        JsonStrings.optStringOrNull("error", object), object.optBoolean("expired"));
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            // A parse Failure becomes null, which the next check turns into OtpResult.EMPTY.
            otpResult = (OtpResult) (!(parsed instanceof Failure) ? parsed : none);
            if (otpResult == null) {
                otpResult = OtpResult.EMPTY;
            }
        } else {
            otpResult = OtpResult.EMPTY;
        }
        // The referral is cleared only after a successful verification, so a failed attempt keeps
        // it for the next try.
        if (otpResult.ok && referral != null) {
            ExecutorService executor = ReferralHelper.EXECUTOR;
            ReferralHelper.clear(context);
        }
        HttpJsonClient.postOnMain(callback, otpResult);
    }

    /**
     * Slots are password in first, phone in second and handler in third, which matches the String
     * constructor's swapped order. It posts both as URL-encoded form fields. The reply becomes a
     * LoginResult, or LoginResult.EMPTY when there is no response or parsing fails, and the
     * handler gets it on the main thread.
     */
    private final void loginWithPassword() throws UnsupportedEncodingException {
        String phone = (String) second;
        String password = (String) first;
        TvHandleStartResultHandler handler = (TvHandleStartResultHandler) third;
        ExecutorService executor = HttpJsonClient.BACKGROUND_EXECUTOR;
        JSONObject object = HttpJsonClient.postForm("/tv-handle/login",
                "phone=" + URLEncoder.encode(phone, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"));
        LoginResult loginResult;
        if (object != null) {
            Object parsed;
            try {
                boolean ok = object.optBoolean("ok");
                String dest = JsonStrings.optStringOrNull("dest", object);
                String error = JsonStrings.optStringOrNull("error", object);
                parsed = new LoginResult(dest, error, ok);
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            // A Failure maps to null and then to EMPTY, the same fallback as a missing response.
            loginResult = (LoginResult) (parsed instanceof Failure ? null : parsed);
            if (loginResult == null) {
                loginResult = LoginResult.EMPTY;
            }
        } else {
            loginResult = LoginResult.EMPTY;
        }
        HttpJsonClient.postOnMain(handler, loginResult);
    }

    /**
     * The whole switch sits inside one try, so checked exceptions such as
     * UnsupportedEncodingException from URLEncoder can leave run even though Runnable declares
     * none.
     */
    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (taskId) {
                // Runs on a worker thread. The result is captured as a value or a Failure so that
                // case 1 can always be posted, with a null clip when reversing failed.
                case 0: {
                    ReverseClipCache cache = (ReverseClipCache) first;
                    String key = (String) second;
                    File file = (File) third;
                    Object result;
                    try {
                        result = cache.reverse(file, key);
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    Throwable error = Outcome.exceptionOrNull(result);
                    if (error != null) {
                        Log.w("NleReverse", "reverse failed for " + key, error);
                        // After a failed reverse, the file passed to reverse is deleted.
                        file.delete();
                    }
                    MediaEntry clip = (MediaEntry) (result instanceof Failure ? null : result);
                    // Key and clip move to the cache's handler thread, where case 1 updates the
                    // shared maps.
                    cache.handler.post(new BackgroundTask6(cache, key, clip, 1));
                    return;
                }
                // Runs on the cache handler. The key leaves the pending set and its result, null
                // on failure, is stored before the listener is told, so the listener sees the
                // final state.
                case 1: {
                    ReverseClipCache cache = (ReverseClipCache) first;
                    String key = (String) second;
                    MediaEntry clip = (MediaEntry) third;
                    cache.pending.remove(key);
                    cache.results.put(key, clip);
                    EditorMenuAction listener = (EditorMenuAction) cache.listener;
                    if (listener != null) {
                        listener.onChanged();
                    }
                    return;
                }
                // Reads the whole download into memory on a worker thread. Any error gives null
                // bytes, and case 3 on the UI thread reports it.
                case 2: {
                    Activity activity = (RoomThreadActivity) first;
                    String url = (String) second;
                    Uri uri = (Uri) third;
                    SimpleDateFormat timeFormat = RoomThreadActivity.TIME_FORMAT;
                    Object result;
                    try {
                        InputStream stream = new URL(url).openStream();
                        try {
                            result = ByteStreams.readAllBytes(stream);
                        } catch (Throwable e) {
                            CloseUtils.closeFinally(stream, e);
                            throw e;
                        }
                        stream.close();
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    byte[] bytes = (byte[]) (result instanceof Failure ? null : result);
                    // The constructor puts bytes in first and the activity in second, which is the
                    // order case 3 casts them in.
                    activity.runOnUiThread(new BackgroundTask6(bytes, activity, uri, 3));
                    return;
                }
                // Runs on the UI thread. Null bytes mean the download failed. Otherwise the bytes
                // are written to the chosen Uri, and the toast reflects whether writing recorded a
                // Failure.
                case 3: {
                    byte[] bytes = (byte[]) first;
                    Context context = (RoomThreadActivity) second;
                    Uri uri = (Uri) third;
                    SimpleDateFormat timeFormat = RoomThreadActivity.TIME_FORMAT;
                    if (bytes == null) {
                        BiometricLoginHelper.showToast(context, "Couldn't download that file.");
                    } else {
                        Object result;
                        try {
                            OutputStream stream = context.getContentResolver().openOutputStream(uri);
                            if (stream == null) {
                                result = null;
                            } else {
                                try {
                                    stream.write(bytes);
                                } catch (Throwable e) {
                                    CloseUtils.closeFinally(stream, e);
                                    throw e;
                                }
                                stream.close();
                                result = KotlinUnit.INSTANCE;
                            }
                        } catch (Throwable e) {
                            result = new Failure(e);
                        }
                        BiometricLoginHelper.showToast(context, !(result instanceof Failure) ? "Saved." : "Couldn't save that file.");
                    }
                    return;
                }
                // Posts one message to the given URL. A conversationId that is 0 or missing
                // becomes null, so {"conversationId":0} gives a SendResult with a null id. A null
                // response gives a null SendResult, not an empty one.
                case 4: {
                    String url = (String) second;
                    String message = (String) first;
                    ResultCallback9 callback = (ResultCallback9) third;
                    ApiClient2 client = ApiClient2.INSTANCE;
                    JSONObject object = ApiClient2.postForm(url, "message=" + URLEncoder.encode(message, "UTF-8"));
                    SendResult sendResult;
                    if (object != null) {
                        int conversationId = object.optInt("conversationId", 0);
                        Integer boxedId = conversationId;
                        Integer positiveId = conversationId > 0 ? boxedId : null;
                        boolean login = object.optBoolean("login", false);
                        String error = JsonStrings.optStringOrNull("error", object);
                        sendResult = new SendResult(positiveId, login, error);
                    } else {
                        sendResult = null;
                    }
                    ApiClient2.postToMain(callback, sendResult);
                    return;
                }
                // Builds a multipart/form-data body by hand. Each text field becomes a part, then
                // up to six JPEG parts follow, then the closing boundary. The JSON reply becomes a
                // slug and a user-facing message, which case 8 delivers to the callback on the
                // main handler.
                case 5: {
                    LinkedHashMap fields = (LinkedHashMap) first;
                    ArrayList photos = (ArrayList) second;
                    SellaPostCallback callback = (SellaPostCallback) third;
                    // A random UUID in the boundary keeps it from appearing inside field values or
                    // photo bytes.
                    String boundary = "----appform-" + UUID.randomUUID();
                    ApiClient2 client = ApiClient2.INSTANCE;
                    Object result;
                    try {
                        URLConnection urlConnection = new URL(AppBackend.url() + "/sell/api/listing").openConnection();
                        HttpURLConnection connection = (HttpURLConnection) urlConnection;
                        connection.setRequestMethod("POST");
                        connection.setConnectTimeout(20000);
                        // The read timeout is far longer than the connect timeout to allow for the
                        // server handling several photos.
                        connection.setReadTimeout(120000);
                        connection.setInstanceFollowRedirects(false);
                        connection.setDoOutput(true);
                        // The WebView cookie for the backend URL is forwarded, so the upload runs
                        // in the same session as the web pages.
                        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (cookie != null) {
                            connection.setRequestProperty("Cookie", cookie);
                        }
                        connection.setRequestProperty("Accept", "application/json");
                        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=".concat(boundary));
                        connection.setRequestProperty("X-App-Version", "64");
                        OutputStream outputStream = connection.getOutputStream();
                        try {
                            for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
                                // A part is "--boundary", a Content-Disposition line naming the
                                // field, a blank line, then the value. Every line ends with CRLF
                                // as the multipart format requires.
                                byte[] bytes = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                                        + (String) entry.getKey() + "\"\r\n\r\n" + (String) entry.getValue()
                                        + "\r\n").getBytes(Charsets2.utf8);
                                outputStream.write(bytes);
                            }
                            // at most six photos are uploaded
                            Iterator iterator = ((Iterable) ListUtils.take(photos, 6)).iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                int nextIndex = index + 1;
                                // The counter names the parts photo0.jpg, photo1.jpg and so on.
                                // The negative check only guards against the counter overflowing.
                                if (index < 0) {
                                    ListUtils.throwIndexOverflow();
                                    throw null;
                                }
                                byte[] photo = (byte[]) item;
                                String header = "--" + boundary
                                        + "\r\nContent-Disposition: form-data; name=\"photos\"; filename=\"photo"
                                        + index + ".jpg\"\r\nContent-Type: image/jpeg\r\n\r\n";
                                Charset charset = Charsets2.utf8;
                                outputStream.write(header.getBytes(charset));
                                outputStream.write(photo);
                                outputStream.write("\r\n".getBytes(charset));
                                index = nextIndex;
                            }
                            // The final boundary gets a trailing "--", which marks the end of the
                            // body.
                            outputStream.write(("--" + boundary + "--\r\n").getBytes(Charsets2.utf8));
                        } catch (Throwable e) {
                            CloseUtils.closeFinally(outputStream, e);
                            throw e;
                        }
                        outputStream.close();
                        result = ApiClient2.readJson(connection);
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    JSONObject object = (JSONObject) (result instanceof Failure ? null : result);
                    boolean ok = object != null && object.optBoolean("ok", false);
                    String slug;
                    // A slug is returned only when ok is true and the slug is not blank.
                    // org.json's optString gives "" for a missing key, which the blank check turns
                    // into null.
                    if (!ok || object == null || (slug = object.optString("slug")) == null || Strings.isBlank(slug)) {
                        slug = null;
                    }
                    String message = null;
                    if (object != null) {
                        // Success reads "message" and failure reads "error". A blank value then
                        // falls back to the fixed texts below.
                        message = object.optString(!ok ? "error" : "message");
                        if (message != null && Strings.isBlank(message)) {
                            message = null;
                        }
                    }
                    if (message == null) {
                        if (ok) {
                            message = "Your ad has been submitted and will go live once approved.";
                        } else {
                            message = "Could not post your ad.";
                        }
                    }
                    ApiClient2.mainHandler.post(new BackgroundTask6(callback, slug, message, 8));
                    return;
                }
                // Posts the map's entries joined with "&", each turned into text by
                // ResponseMapper(11). No response gives a fixed "couldn't reach" result. Otherwise
                // the message falls back to the "error" field when "message" is absent.
                case 6: {
                    ResultCallback9 callback = (ResultCallback9) first;
                    String url = (String) second;
                    Map map = (Map) third;
                    ApiClient2 client = ApiClient2.INSTANCE;
                    JSONObject object = ApiClient2.postForm(url, ListUtils.joinToString(map.entrySet(), "&", null, null, new ResponseMapper(11), 30));
                    SellaResult sellaResult;
                    if (object == null) {
                        sellaResult = new SellaResult("Couldn't reach Sella right now.", false, false);
                    } else {
                        boolean ok = object.optBoolean("ok", false);
                        String message = JsonStrings.optStringOrNull("message", object);
                        String text = message == null ? JsonStrings.optStringOrNull("error", object) : message;
                        boolean login = object.optBoolean("login", false);
                        sellaResult = new SellaResult(text, ok, login);
                    }
                    ApiClient2.postToMain(callback, sellaResult);
                    return;
                }
                case 7: {
                    ((ChannelCallback) first).onLoaded((SellaPage) third, (String) second);
                    return;
                }
                case 8: {
                    ((SellaPostCallback) first).invoke(second, third);
                    return;
                }
                // Does nothing once the activity is finishing. An empty photo list clears the
                // posting state and shows a toast. Otherwise case 5 runs on writeExecutor, and its
                // callback holds the activity.
                case 9: {
                    SellaPostActivity activity = (SellaPostActivity) first;
                    ArrayList photos = (ArrayList) second;
                    LinkedHashMap fields = (LinkedHashMap) third;
                    int defaultFlag = SellaPostActivity.DEFAULT_FLAG;
                    if (!activity.isFinishing()) {
                        if (photos.isEmpty()) {
                            activity.isPosting = false;
                            activity.showProgress(false);
                            BaseFormActivity.showToast(activity, "Couldn't read those photos.");
                        } else {
                            SellaPostCallback callback = new SellaPostCallback(activity, 0);
                            ApiClient2.writeExecutor.execute(new BackgroundTask6(fields, photos, callback, 5));
                        }
                    }
                    return;
                }
                // Posts a status body and background colour as a URL-encoded form. The reply turns
                // into Pair2(ok, error), where error is null when blank or missing. The callback
                // receives it on the main handler.
                case 10: {
                    String body = (String) second;
                    String bgColor = (String) first;
                    SwitchCallback2 callback = (SwitchCallback2) third;
                    StatusApi api = StatusApi.INSTANCE;
                    String form = "body=" + URLEncoder.encode(body, "UTF-8") + "&bgColor="
                            + URLEncoder.encode(bgColor, "UTF-8");
                    Object result;
                    try {
                        URLConnection urlConnection = new URL(AppBackend.url() + "/meetup/status").openConnection();
                        HttpURLConnection connection = (HttpURLConnection) urlConnection;
                        connection.setRequestMethod("POST");
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(20000);
                        connection.setDoOutput(true);
                        connection.setInstanceFollowRedirects(false);
                        String cookie = StatusApi.getCookie2();
                        if (cookie != null) {
                            connection.setRequestProperty("Cookie", cookie);
                        }
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                        connection.setRequestProperty("Accept", "application/json");
                        OutputStream outputStream = connection.getOutputStream();
                        Charset charset = Charsets2.utf8;
                        try {
                            outputStream.write(form.getBytes(charset));
                        } catch (Throwable e) {
                            CloseUtils.closeFinally(outputStream, e);
                            throw e;
                        }
                        outputStream.close();
                        int responseCode = connection.getResponseCode();
                        InputStream inputStream;
                        // Non-2xx replies read the error stream, so a JSON "error" message from
                        // the server can still reach the callback.
                        if (200 <= responseCode && responseCode < 300) {
                            inputStream = connection.getInputStream();
                        } else {
                            inputStream = connection.getErrorStream();
                        }
                        String text;
                        if (inputStream == null) {
                            text = null;
                        } else {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                            try {
                                text = IoUtils.readText(reader);
                            } catch (Throwable e) {
                                CloseUtils.closeFinally(reader, e);
                                throw e;
                            }
                            reader.close();
                        }
                        Object parsed;
                        try {
                            // A missing body becomes "", which org.json rejects. That gives a
                            // parse Failure, a null object and ok=false.
                            parsed = new JSONObject(text == null ? "" : text);
                        } catch (Throwable e) {
                            parsed = new Failure(e);
                        }
                        JSONObject object = (JSONObject) (parsed instanceof Failure ? null : parsed);
                        Boolean ok = object != null && object.optBoolean("ok");
                        String error;
                        if (object == null || (error = object.optString("error")) == null || Strings.isBlank(error)) {
                            error = null;
                        }
                        result = new Pair2(ok, error);
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    // Any failure, from connecting to reading, becomes `Pair2(false,
                    // null)`, so the callback always gets a result.
                    if (Outcome.exceptionOrNull(result) != null) {
                        result = new Pair2(Boolean.FALSE, null);
                    }
                    Pair2 status = (Pair2) result;
                    // ApiRequest with id 25 carries the callback and the Pair2 to the main
                    // handler.
                    StatusApi.MAIN_HANDLER.post(new ApiRequest(25, callback, status));
                    return;
                }
                case 11:
                    ((TaskRunnable11) first).handleEntry((EntryOwner) second, (Map.Entry) third);
                    return;
                // Handles a new SurfaceRequest. Any earlier request is cancelled first. If an
                // invalidate is pending, the flag is consumed and this request is declined by
                // completing it with null. Otherwise the request, listener and size are stored.
                // When no surface can serve it yet, the holder is resized to the requested
                // resolution so that a matching surface is created later.
                case 12: {
                    SurfaceViewPreview preview = (SurfaceViewPreview) first;
                    SurfaceRequest request = (SurfaceRequest) second;
                    ScheduleEventTask listener = (ScheduleEventTask) third;
                    SurfaceDelegate delegate = preview.surfaceCallback;
                    delegate.cancelPrevious();
                    if (delegate.invalidatePending) {
                        delegate.invalidatePending = false;
                        request.willNotProvide();
                        request.completer.complete(null);
                    } else {
                        delegate.request = request;
                        delegate.listener = listener;
                        Size resolution = request.resolution;
                        delegate.targetSize = resolution;
                        // surfaceProvided is reset before tryToComplete, so a surface from an
                        // earlier request is not counted for this one.
                        delegate.surfaceProvided = false;
                        if (!delegate.tryToComplete()) {
                            Logger.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                            delegate.preview.surfaceView.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                        }
                    }
                    return;
                }
                case 13: {
                    ThumbnailLoader thumbnailLoader = (ThumbnailLoader) first;
                    String key = (String) second;
                    SourceRef sourceRef = (SourceRef) third;
                    // A failed load is ignored. The key is still marked tried (failedKeys, so it is not
                    // requested again) and removed from loadingKeys, and the listener is notified
                    // in either case.
                    try {
                        thumbnailLoader.loadThumbnail(sourceRef);
                    } catch (Throwable ignored) {
                    }
                    thumbnailLoader.failedKeys.add(key);
                    thumbnailLoader.loadingKeys.remove(key);
                    thumbnailLoader.progressListener.notifyChanged();
                    return;
                }
                // Fetches the font catalog off the UI thread. Only a catalog not equal to the one
                // already held is posted to case 15, so an unchanged list causes no re-render.
                case 14: {
                    Activity activity = (TimelineEditorActivity) first;
                    ObjectRef fontsHolder = (ObjectRef) second;
                    ObjectRef renderHolder = (ObjectRef) third;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    List catalog = FontRepository.fetchCatalog(activity);
                    if (!catalog.equals(fontsHolder.element)) {
                        activity.runOnUiThread(new BackgroundTask6(fontsHolder, catalog, renderHolder, 15));
                    }
                    return;
                }
                // Runs on the UI thread. It stores the new catalog, then calls the render action.
                // The action must already be set in renderHolder, or throwUninitialized fails on
                // "renderFonts".
                case 15: {
                    ObjectRef fontsHolder = (ObjectRef) first;
                    List catalog = (List) second;
                    ObjectRef renderHolder = (ObjectRef) third;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    fontsHolder.element = catalog;
                    Object renderFonts = renderHolder.element;
                    if (renderFonts == null) {
                        Checks.throwUninitialized("renderFonts");
                        throw null;
                    }
                    ((Action2) renderFonts).invoke();
                    return;
                }
                // Downloads one font off the UI thread and passes the boolean outcome, with the
                // entry and holder, to TaskRunnable4 on the UI thread.
                case 16: {
                    TimelineEditorActivity activity = (TimelineEditorActivity) first;
                    FontEntry fontEntry = (FontEntry) second;
                    ObjectRef holder = (ObjectRef) third;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    boolean downloaded = FontRepository.downloadFont(activity, fontEntry);
                    activity.runOnUiThread(new TaskRunnable4(downloaded, activity, fontEntry, holder));
                    return;
                }
                // Receives the result of a cloud export, either a RenderInfo or a Failure. The
                // progress dialog is dismissed first. Success logs an "export" event and shows the
                // upload size. Failure shows a message chosen by the CloudException code.
                case 17: {
                    Dialog dialog = (ProgressDialog) first;
                    TimelineEditorActivity activity = (TimelineEditorActivity) third;
                    Object outcome = second;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    dialog.dismiss();
                    if (!(outcome instanceof Failure)) {
                        RenderInfo renderInfo = (RenderInfo) outcome;
                        ExecutorService executor = BackgroundTasks.backgroundExecutor;
                        Project project = activity.project;
                        if (project == null) {
                            Checks.throwUninitialized("project");
                            throw null;
                        }
                        // Duration is sent in whole seconds with integer division, so 90,500,000
                        // µs is sent as 90.
                        BackgroundTasks.trackEvent(activity, "export", project.id, project.durationUs / 1000000L);
                        long bytes = renderInfo.bytes;
                        // Sizes of 1 GiB or more show one decimal in GB, for example 1,610,612,736
                        // bytes shows "1.5 GB". Smaller sizes show whole MB, for example
                        // 52,428,800 bytes shows "50 MB".
                        Toast.makeText(activity,
                                "Saved to cloud  \u00b7  "
                                .concat(bytes >= 1073741824L
                                ? String.format("%.1f GB",
                                Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1.073741824E09)}, 1))
                                : String.format("%.0f MB",
                                Arrays.copyOf(new Object[]{Double.valueOf(bytes / 1.048576E06)}, 1))), Toast.LENGTH_LONG).show();
                    }
                    Throwable error = Outcome.exceptionOrNull(outcome);
                    if (error != null) {
                        CloudException cloudException;
                        if (error instanceof CloudException) {
                            cloudException = (CloudException) error;
                        } else {
                            cloudException = null;
                        }
                        String kind;
                        if (cloudException != null) {
                            kind = cloudException.code;
                        } else {
                            kind = null;
                        }
                        // Intrinsics.areEqual accepts null, so an error that is not a
                        // CloudException skips both coded messages and falls to the generic
                        // branch.
                        if (Intrinsics.areEqual(kind, "quota")) {
                            Toast.makeText(activity,
                                    "Your cloud is full (500 MB). Delete older backups under Drafts to make room.",
                                    Toast.LENGTH_LONG).show();
                        } else if (Intrinsics.areEqual(kind, "auth")) {
                            Toast.makeText(activity, "Sign in with your @handle to use the cloud.", Toast.LENGTH_LONG).show();
                        } else {
                            String message = error.getMessage();
                            Toast.makeText(activity, message == null ? "Couldn't reach the cloud." : message, Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                    return;
                }
                // Copies the exported file to the chosen Uri. The result is true only when the
                // output stream opened and the whole copy finished. A null stream or any error
                // gives false. A successful copy logs an "export" event before the UI is told.
                case 18: {
                    TimelineEditorActivity activity = (TimelineEditorActivity) first;
                    Uri uri = (Uri) second;
                    File file = (File) third;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    Object result;
                    try {
                        OutputStream stream = activity.getContentResolver().openOutputStream(uri);
                        Long copied = null;
                        if (stream != null) {
                            try {
                                FileInputStream input = new FileInputStream(file);
                                long count;
                                try {
                                    // Copying uses an 8 KB buffer and closes the input before the
                                    // output, so both are released even when the copy throws.
                                    count = kotlin.io.ByteStreamsKt.copyTo(input, stream, 8192);
                                } catch (Throwable e) {
                                    CloseUtils.closeFinally(input, e);
                                    throw e;
                                }
                                input.close();
                                copied = count;
                            } catch (Throwable e) {
                                CloseUtils.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                        }
                        result = copied != null;
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    Boolean fallback = Boolean.FALSE;
                    boolean booleanValue = (Boolean) (result instanceof Failure ? fallback : result);
                    if (booleanValue) {
                        ExecutorService executor = BackgroundTasks.backgroundExecutor;
                        Project project = activity.project;
                        if (project == null) {
                            Checks.throwUninitialized("project");
                            throw null;
                        }
                        BackgroundTasks.trackEvent(activity, "export", project.id, project.durationUs / 1000000L);
                    }
                    activity.runOnUiThread(new ExportResultNotifier(activity, booleanValue, 0));
                    return;
                }
                // Reads the picked Uri's bytes. If there are more than 16 and they start with the
                // GIF signature, they are saved as a sticker and its duration is measured.
                // Anything else, including a read failure, runs the fallback action through
                // BackgroundTask id 24 on the UI thread.
                case 19: {
                    TimelineEditorActivity activity = (TimelineEditorActivity) first;
                    Uri uri = (Uri) second;
                    Action2 fallbackAction = (Action2) third;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    Object result;
                    try {
                        InputStream stream = activity.getContentResolver().openInputStream(uri);
                        if (stream == null) {
                            result = null;
                        } else {
                            try {
                                result = ByteStreams.readAllBytes(stream);
                            } catch (Throwable e) {
                                CloseUtils.closeFinally(stream, e);
                                throw e;
                            }
                            stream.close();
                        }
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    byte[] bytes = (byte[]) (result instanceof Failure ? null : result);
                    if (bytes != null && bytes.length > 16) {
                        Charset charset = Charsets2.ascii;
                        // only GIF data is imported as a sticker
                        if (new String(bytes, 0, 4, charset).equals("GIF8")) {
                            File filesDir = activity.getFilesDir();
                            File stickerDir = new File(filesDir, "editor_stickers");
                            // mkdirs is called every time. It does nothing when the folder already
                            // exists.
                            stickerDir.mkdirs();
                            String uuid = UUID.randomUUID().toString();
                            // A random UUID piece in the name gives each imported GIF its own
                            // file, so a new import never overwrites an earlier one.
                            String fileName = StringHelper.concat("gif_", "c_".concat(Strings.prefix(8, uuid)), ".gif");
                            String path = HashUtils.concat("file://", new File(stickerDir, fileName).getPath());
                            Object written;
                            try {
                                FileUtils.writeBytes(MediaFileLoader.getFile(activity, path), bytes);
                                written = Boolean.TRUE;
                            } catch (Throwable e) {
                                written = new Failure(e);
                            }
                            Boolean notWritten = Boolean.FALSE;
                            boolean booleanValue = (Boolean) (written instanceof Failure ? notWritten : written);
                            int intValue;
                            if (booleanValue) {
                                Object duration;
                                try {
                                    Movie movie = Movie.decodeFile(MediaFileLoader.getFile(activity, path).getPath());
                                    // Movie.duration is in milliseconds. A file Movie cannot
                                    // decode gives 0, and a thrown error also becomes 0.
                                    duration = movie != null ? movie.duration() : 0;
                                } catch (Throwable e) {
                                    duration = new Failure(e);
                                }
                                Integer zero = 0;
                                intValue = ((Number) (duration instanceof Failure ? zero : duration)).intValue();
                            } else {
                                intValue = 0;
                            }
                            // GifImportTask receives whether the write succeeded, the duration and
                            // the path. A failed write sends duration 0.
                            activity.runOnUiThread(new GifImportTask(booleanValue, activity, intValue, path));
                            return;
                        }
                    }
                    activity.runOnUiThread(new BackgroundTask(24, fallbackAction, activity));
                    return;
                }
                // Decodes the GIF preview bitmap off the UI thread. The view is updated only when
                // decoding gave a bitmap, so a failed load leaves the view as it was.
                case 20: {
                    Activity activity = (TimelineEditorActivity) first;
                    GifItem gifItem = (GifItem) second;
                    ImageView imageView = (ImageView) third;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    Bitmap bitmap = MediaFileLoader.loadBitmap(activity, gifItem.previewUrl);
                    if (bitmap != null) {
                        activity.runOnUiThread(new ImageBitmapSetter(imageView, bitmap, 0));
                    }
                    return;
                }
                // Same as case 20, for a sticker's image URL and ImageBitmapSetter id 1.
                case 21: {
                    Activity activity = (TimelineEditorActivity) first;
                    Sticker sticker = (Sticker) second;
                    ImageView imageView = (ImageView) third;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    Bitmap bitmap = MediaFileLoader.loadBitmap(activity, sticker.imageUrl);
                    if (bitmap != null) {
                        activity.runOnUiThread(new ImageBitmapSetter(imageView, bitmap, 1));
                    }
                    return;
                }
                // Same pattern for an editor resource thumbnail, with ImageBitmapSetter id 2.
                case 22: {
                    Activity activity = (TimelineEditorActivity) first;
                    EditorResource editorResource = (EditorResource) second;
                    ImageView imageView = (ImageView) third;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    Bitmap bitmap = EditorUtils.loadThumbnail(activity, editorResource);
                    if (bitmap != null) {
                        activity.runOnUiThread(new ImageBitmapSetter(imageView, bitmap, 2));
                    }
                    return;
                }
                // Refreshes cloud status before an export. When the refresh fails, watermark falls
                // back to the stored "watermark" flag, whose own default is the opposite of the
                // stored "premium" flag. With nothing stored, watermark is true. With premium=true
                // stored and no watermark key, it is false.
                case 23: {
                    TimelineEditorActivity activity = (TimelineEditorActivity) first;
                    ExportCallback exportCallback = (ExportCallback) second;
                    File file = (File) third;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    Object result;
                    try {
                        result = CloudApi.refreshStatus(activity);
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    CloudStatus cloudStatus = (CloudStatus) (result instanceof Failure ? null : result);
                    boolean watermark;
                    if (cloudStatus != null) {
                        watermark = cloudStatus.watermark;
                    } else {
                        watermark = activity.getSharedPreferences("editor_cloud", 0)
                                .getBoolean("watermark",
                                !activity.getSharedPreferences("editor_cloud", 0).getBoolean("premium", false));
                    }
                    String handle;
                    // A status without a handle also falls back to the stored handle, which may be
                    // null.
                    if (cloudStatus == null || (handle = cloudStatus.handle) == null) {
                        handle = activity.getSharedPreferences("editor_cloud", 0).getString("handle", null);
                    }
                    activity.runOnUiThread(new TaskRunnable3(activity, watermark, exportCallback, file, handle));
                    return;
                }
                // Runs on the UI thread and does nothing once the activity is destroyed. A null
                // file means the challenge sound download failed. Otherwise the sound is imported
                // under the challenge's audio title.
                case 24: {
                    TimelineEditorActivity activity = (TimelineEditorActivity) first;
                    File file = (File) third;
                    Challenge challenge = (Challenge) second;
                    int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    if (!activity.isDestroyed()) {
                        String message;
                        if (file != null) {
                            Uri uri = Uri.fromFile(file);
                            activity.importAudio(uri, challenge.audioTitle);
                            message = "Challenge sound added \u2014 make your video for \u201c" + challenge.title + "\u201d";
                        } else {
                            message = "Couldn't download the challenge sound \u2014 add it from Audio later.";
                        }
                        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                case 25:
                    unregisterPushToken();
                    return;
                case 26:
                    reportExportError();
                    return;
                case 27:
                    verifyOtp();
                    return;
                case 28:
                    loginWithPassword();
                    return;
                // Copies a Future's outcome into a ResultFuture. Cancellation cancels the output
                // without interrupting it. An ExecutionException passes on its cause, or itself if
                // there is no cause. The converted value is set, and a throw from the converter
                // also becomes the output's exception.
                default: {
                    java.util.concurrent.Future input = (java.util.concurrent.Future) first;
                    ResultFuture output = (ResultFuture) second;
                    Converter2 transform = (Converter2) third;
                    Object value;
                    try {
                        // lets the checked ExecutionException be caught below
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // getUninterruptibly blocks this thread until the input finishes.
                        value = FutureUtils.getUninterruptibly(input);
                    } catch (CancellationException e) {
                        output.cancel(false);
                        return;
                    } catch (ExecutionException e) {
                        Throwable cause = e.getCause();
                        output.setException(cause != null ? cause : e);
                        return;
                    } catch (RuntimeException | Error e) {
                        output.setException(e);
                        return;
                    }
                    try {
                        output.set(transform.convert(value));
                    } catch (Throwable e) {
                        output.setException(e);
                    }
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows the original throwable unchanged, checked or not, instead of wrapping it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is thrown as it is while the compiler
     * sees an unchecked type. The method never returns normally, so callers write "throw
     * sneakyThrow(...)" only to end the flow.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
