/*
 * Runs one of three live-session jobs chosen by kind: loading a page of comments, uploading a JPEG
 * cover, or opening a report dialog for a comment. The two network jobs make their request
 * synchronously inside invoke, blocking the calling thread, and hand the result to a callback
 * through LiveCallApi.deliver. The constructor used fixes what payload and input hold, and invoke
 * casts them back without checks, so a mismatched pair fails with ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveApiTask implements Action2 {
    // Selects which live request this task runs
    public final int kind;

    public final long liveId;
    /**
     * Payload and input change type by kind: for 0 the Long cursor and the callback, for 1 the
     * callback and the JPEG bytes, otherwise the activity and the comment.
     */
    public final Object payload;
    public final Object input;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Loads a page of comments for a live session
            case 0: {
                long liveId = this.liveId;
                Long before = (Long) this.payload;
                ResultCallback9 resultCallback = (ResultCallback9) this.input;
                ExecutorService executor = LiveCallApi.executor;
                // Clamping the fixed 50 into 1..100 leaves it at 50, so every page asks for up to
                // 50 comments.
                int clamp = MathUtils2.clamp(50, 1, 100);
                ArrayList arrayList = new ArrayList();
                // The before value is concatenated as is, so a null Long becomes the text "null"
                // in the query.
                JSONObject request = LiveCallApi.request(6, "/meetup/live/" + liveId + "/comments?limit=" + clamp + "&before=" + before);
                // A missing response, or one without ok set to true, delivers null instead of a
                // page, so the callback must handle null.
                if (request == null || !request.optBoolean("ok")) {
                    LiveCallApi.deliver(resultCallback, null);
                } else {
                    JSONArray optJSONArray = request.optJSONArray("comments");
                    // A missing comments array counts as empty, giving an empty page that still
                    // carries the more flag.
                    int length = optJSONArray != null ? optJSONArray.length() : 0;
                    Iterator it = MathUtils2.range(0, length).iterator();
                    while (true) {
                        IntRangeIterator indexIterator = (IntRangeIterator) it;
                        if (!indexIterator.hasNext) {
                            break;
                        }
                        int index = indexIterator.nextInt();
                        LiveComment comment = null;
                        // Entries that are not objects, or that the parser turns into null, are
                        // skipped, so the page may hold fewer items than the array.
                        JSONObject optJSONObject = optJSONArray != null ? optJSONArray.optJSONObject(index) : null;
                        if (optJSONObject != null) {
                            comment = LiveCommentParser.parse(optJSONObject);
                        }
                        if (comment != null) {
                            arrayList.add(comment);
                        }
                    }
                    LiveCallApi.deliver(resultCallback, new CommentPage(arrayList, request.optBoolean("more")));
                }
                return KotlinUnit.INSTANCE;
            }
            // Uploads a JPEG cover for a live session as multipart form data
            case 1: {
                ResultCallback9 liveCallback = (ResultCallback9) this.payload;
                long liveId2 = this.liveId;
                byte[] bytes = (byte[]) this.input;
                ExecutorService executor = LiveCallApi.executor;
                Object obj = null;
                try {
                    String str = "----formpart-" + UUID.randomUUID();
                    URLConnection openConnection = new URL(AppBackend.url() + "/meetup/live/" + liveId2 + "/cover").openConnection();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setReadTimeout(60000);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed, so a redirect status falls into the non-2xx
                    // handling below.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    // Sends the cookies the WebView's CookieManager holds for the backend URL.
                    String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                    if (cookie != null) {
                        httpURLConnection.setRequestProperty("Cookie", cookie);
                    }
                    httpURLConnection.setRequestProperty("Accept", "application/json");
                    httpURLConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                    httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + str);
                    byte[] bytes2 = ("--" + str + "\r\nContent-Disposition: form-data; name=\"cover\"; filename=\"cover.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(Charsets2.utf8);
                    byte[] bytes3 = ("\r\n--" + str + "--\r\n").getBytes(Charsets2.utf8);
                    // The declared length must equal the three writes below exactly, e.g. a
                    // 120-byte part header, 50000 image bytes and a 50-byte trailer declare 50170.
                    httpURLConnection.setFixedLengthStreamingMode(bytes2.length + bytes.length + bytes3.length);
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    try {
                        outputStream.write(bytes2);
                        outputStream.write(bytes);
                        outputStream.write(bytes3);
                    } catch (Throwable th) {
                        CloseUtils.closeFinally(outputStream, th);
                        throw th;
                    }
                    outputStream.close();
                    int responseCode = httpURLConnection.getResponseCode();
                    // 2xx responses are read from the normal stream and others from the error
                    // stream, so a failure body is still read and parsed.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader((200 <= responseCode && responseCode < 300) ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream(), Charsets2.utf8));
                    String readAll;
                    try {
                        readAll = kotlin.io.TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable th) {
                        CloseUtils.closeFinally(bufferedReader, th);
                        throw th;
                    }
                    bufferedReader.close();
                    if (200 > responseCode || responseCode >= 300) {
                        // Keeps at most 160 characters of the body in the shared
                        // LiveCallApi.lastError.
                        LiveCallApi.lastError = "POST cover -> " + responseCode + " " + Strings.take(160, readAll);
                        String str2 = LiveCallApi.lastError;
                        Log.w("LiveApi", str2);
                    }
                    // Parsed even on an error status; a body that is not JSON throws and becomes a
                    // Failure.
                    obj = new JSONObject(readAll);
                } catch (Throwable th) {
                    obj = new Failure(th);
                }
                Throwable exceptionOrNull = Outcome.exceptionOrNull(obj);
                if (exceptionOrNull != null) {
                    Log.e("LiveApi", "cover upload failed", exceptionOrNull);
                }
                // Any Failure, whether from the connection, the streams or JSON parsing, is
                // handled as a missing response.
                JSONObject response = obj instanceof Failure ? null : (JSONObject) obj;
                if (response == null || !response.optBoolean("ok")) {
                    String optString = response != null ? response.optString("error") : null;
                    // A blank error or the literal text "null" counts as no message, so the
                    // default text is used instead.
                    if (optString == null || Strings.isBlank(optString) || optString.equals("null")) {
                        optString = null;
                    }
                    if (optString == null) {
                        optString = "Couldn't upload your cover.";
                    }
                    LiveCallApi.deliver(liveCallback, new Outcome(new Failure(new Exception(optString))));
                } else {
                    JSONObject optJSONObject2 = response.optJSONObject("live");
                    // On success the live object is parsed into metadata; a response without it
                    // delivers an Outcome holding null.
                    LiveCallApi.deliver(liveCallback, new Outcome(optJSONObject2 != null ? LiveMetadataParser.parse(optJSONObject2) : null));
                }
                return KotlinUnit.INSTANCE;
            }
            // Any kind other than 0 or 1 opens the report sheet for the comment's author, with the
            // comment text prefixed by "Comment: " as the report's detail.
            default: {
                BaseActivity context = (BaseActivity) this.payload;
                long liveId = this.liveId;
                LiveComment comment = (LiveComment) this.input;
                // The detail is cut to 300 characters including the prefix, and the report names
                // the comment author's id.
                LiveChatViewsKt.showReportDialog(context, liveId, comment.user.id, Strings.take(300, "Comment: ".concat(comment.body)));
                return KotlinUnit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 0, the comment-page load, with before as the paging cursor.
     */
    public LiveApiTask(long liveId, Long before, ResultCallback9 resultCallback) {
        this.kind = 0;
        this.liveId = liveId;
        this.payload = before;
        this.input = resultCallback;
    }

    /**
     * Kind 1 expects a ResultCallback9 payload and byte[] input; other non-zero kinds expect a
     * BaseActivity payload and a LiveComment input.
     */
    public LiveApiTask(Object payload, long liveId, Object input, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.liveId = liveId;
        this.input = input;
    }
}
