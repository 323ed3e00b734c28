/*
 * Runs one of three jobs selected by the constructor used, which fixes kind and fills the shared
 * slots with different types. Kind 0 posts an identity form (type, number, name, selfie, front and
 * optional back photo) as multipart data to the backend's /id endpoint. It reduces the reply to
 * null on success or a user-facing message, and posts that to the callback on the main handler.
 * Kind 1 fetches GIFs off the UI thread, then posts a kind-2 instance through runOnUiThread. Kind
 * 2 stores the list and may trigger the render action, but only if the query is still the current
 * one.
 */
package unnamed;

import android.webkit.CookieManager;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class EditorTask2 implements Runnable {
    /**
     * 0 is the identity upload, 1 the GIF fetch, and 2 applies fetched GIFs on the UI thread.
     */
    public final int kind;
    /**
     * The slots below hold different types per kind, and the casts in run must match the order in
     * which each constructor fills them.
     */
    public final Object target;
    public final Serializable first;
    public final String text;
    public final Serializable second;
    public final Object third;
    public final Serializable fourth;
    public final Object fifth;

    /**
     * Kind-2 constructor, built by the kind-1 job. str is the query the GIFs were fetched for and
     * is later compared with the current query.
     */
    public EditorTask2(BooleanRef flagCell, ObjectRef objectCell, String str, ObjectRef objectCell2, List list, IntRef intCell, ObjectRef objectCell3) {
        this.kind = 2;
        this.target = flagCell;
        this.first = objectCell;
        this.text = str;
        this.second = objectCell2;
        this.third = list;
        this.fourth = intCell;
        this.fifth = objectCell3;
    }

    /**
     * Kind-1 constructor. The refs are passed through unchanged to the kind-2 task it posts.
     */
    public EditorTask2(TimelineEditorActivity editor, String query, BooleanRef loadingRef, ObjectRef contextRef, ObjectRef resultsRef, IntRef generationRef, ObjectRef renderRef) {
        this.kind = 1;
        this.target = editor;
        this.text = query;
        this.first = loadingRef;
        this.second = contextRef;
        this.third = resultsRef;
        this.fourth = generationRef;
        this.fifth = renderRef;
    }

    /**
     * Kind-0 constructor. backBytes may be null, and then no "back" part is sent.
     */
    public EditorTask2(String doc_type, String doc_number, String full_name, byte[] selfie, byte[] front, byte[] backBytes, IdentityActivityCallback callback) {
        this.kind = 0;
        this.text = doc_type;
        this.target = doc_number;
        this.first = full_name;
        this.second = selfie;
        this.third = front;
        this.fourth = backBytes;
        this.fifth = callback;
    }

    @Override
    public final void run() {
        Object outcome = null;
        int i = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        String text = this.text;
        Object first = this.first;
        Object target = this.target;
        switch (i) {
            case 0:
                String doc_type = text;
                String doc_number = (String) target;
                String full_name = (String) first;
                byte[] selfie = (byte[]) second;
                byte[] front = (byte[]) third;
                byte[] back = (byte[]) fourth;
                IdentityActivityCallback callback = (IdentityActivityCallback) fifth;
                ExecutorService executorService = Network.executor;
                HttpURLConnection httpURLConnection = null;
                try {
                    // A random UUID makes it unlikely that the boundary string appears inside the
                    // photo bytes.
                    String boundary = "id-" + UUID.randomUUID();
                    URLConnection openConnection = new URL(AppBackend.url() + "/id").openConnection();
                    httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setReadTimeout(90000);
                    // Redirects are not followed, so a 3xx reply counts as a failure and gets the
                    // generic message.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    // The request reuses the WebView cookie stored for the backend URL. With no
                    // cookie, the header is omitted.
                    String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                    if (cookie != null) {
                        httpURLConnection.setRequestProperty("Cookie", cookie);
                    }
                    httpURLConnection.setRequestProperty("Accept", "application/json");
                    httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    OutputStream out = httpURLConnection.getOutputStream();
                    Charset charset;
                    try {
                        Network.writeTextPart(out, boundary, "doc_type", doc_type);
                        Network.writeTextPart(out, boundary, "doc_number", doc_number);
                        Network.writeTextPart(out, boundary, "full_name", full_name);
                        Network.writeFilePart(out, boundary, "selfie", selfie);
                        Network.writeFilePart(out, boundary, "front", front);
                        if (back != null) {
                            Network.writeFilePart(out, boundary, "back", back);
                        }
                        // The closing delimiter is the boundary with "--" before and after it,
                        // e.g. "--id-<uuid>--\r\n".
                        String closing = "--" + boundary + "--\r\n";
                        // This charset is assigned only on this path and is reused below to decode
                        // the reply.
                        charset = Charsets2.utf8;
                        byte[] closingBytes = closing.getBytes(charset);
                        out.write(closingBytes);
                    } catch (Throwable th) {
                        // Closes the stream with the error attached, then rethrows. The outer
                        // catch turns that into a Failure.
                        CloseUtils.closeFinally(out, th);
                        throw th;
                    }
                    // The body must be complete and closed before getResponseCode sends the
                    // request and waits for the reply.
                    out.close();
                    boolean success = false;
                    int code = httpURLConnection.getResponseCode();
                    if (200 <= code && code < 300) {
                        success = true;
                    }
                    InputStream input;
                    if (success) {
                        input = httpURLConnection.getInputStream();
                    } else {
                        // For non-2xx codes the error stream is read. It can be null, which leaves
                        // raw as null.
                        input = httpURLConnection.getErrorStream();
                    }
                    String raw;
                    if (input == null) {
                        raw = null;
                    } else {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(input, charset), 8192);
                        try {
                            raw = IoUtils.readText(reader);
                        } catch (Throwable th) {
                            CloseUtils.closeFinally(reader, th);
                            throw th;
                        }
                        reader.close();
                    }
                    httpURLConnection.disconnect();
                    JSONObject json = null;
                    if (raw != null) {
                        Object parsed;
                        try {
                            parsed = new JSONObject(raw);
                        } catch (Throwable th) {
                            parsed = new Failure(th);
                        }
                        // A body that is not valid JSON is treated like no body: json stays null.
                        json = (JSONObject) (parsed instanceof Failure ? null : parsed);
                    }
                    // Success needs both a 2xx code and "ok": true in the body; a null outcome
                    // means no error. A 200 reply with {"ok":false,"error":"Blurry photo"} yields
                    // "Blurry photo".
                    if (success && (json != null ? json.optBoolean("ok") : false)) {
                        outcome = null;
                    } else if (code != 401) {
                        if (json != null) {
                            String optString = json.optString("error");
                            if (optString != null) {
                                if (!Strings.isBlank(optString)) {
                                    outcome = optString;
                                }
                            }
                        }
                        if (outcome == null) {
                            outcome = "Something went wrong. Please try again.";
                        }
                    } else {
                        outcome = "Your session has ended. Sign in again, then try.";
                    }
                } catch (Throwable th2) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    // Any thrown error becomes a Failure, which maps to the connection
                    // message below.
                    outcome = new Failure(th2);
                }
                // Only a thrown error (a Failure) maps to the connection message. Otherwise the
                // outcome is already null or a message string.
                String errorMessage = (String) (Outcome.exceptionOrNull(outcome) != null ? "Couldn't send your photos. Check your connection and try again." : outcome);
                // The callback runs on the main thread, and a null message there means the upload
                // succeeded.
                Network.mainHandler.post(new RunnableTask(25, callback, errorMessage));
                return;
            case 1:
                TimelineEditorActivity editor = (TimelineEditorActivity) target;
                String query = text;
                BooleanRef loadingRef = (BooleanRef) first;
                ObjectRef contextRef = (ObjectRef) second;
                ObjectRef resultsRef = (ObjectRef) third;
                IntRef generationRef = (IntRef) fourth;
                ObjectRef renderRef = (ObjectRef) fifth;
                Object fetched;
                try {
                    // A blank query loads trending GIFs; any other query is URL-encoded for the
                    // search path, e.g. "cat dog" becomes "q=cat+dog".
                    if (Strings.isBlank(query)) {
                        fetched = GiphyApi.fetchGifs("/meetup/gifs/trending");
                    } else {
                        fetched = GiphyApi.fetchGifs("/meetup/gifs/search?q=" + URLEncoder.encode(query, "UTF-8"));
                    }
                } catch (Throwable th3) {
                    fetched = new Failure(th3);
                }
                // A failed fetch still posts a result (an empty list), so the UI side always
                // clears the loading flag.
                List gifs = (List) (fetched instanceof Failure ? EmptyList.INSTANCE : fetched);
                // The query is passed along so the UI-thread step can detect that a newer query
                // replaced it.
                editor.runOnUiThread(new EditorTask2(loadingRef, contextRef, query, resultsRef, gifs, generationRef, renderRef));
                return;
            default:
                BooleanRef loadingRef2 = (BooleanRef) target;
                ObjectRef contextRef2 = (ObjectRef) first;
                ObjectRef resultsRef2 = (ObjectRef) second;
                List gifs2 = (List) third;
                IntRef generationRef2 = (IntRef) fourth;
                ObjectRef renderRef2 = (ObjectRef) fifth;
                // The loading flag is cleared even when the results turn out to be stale.
                loadingRef2.element = false;
                // Results only apply while the query they were fetched for is still current.
                if (Intrinsics.areEqual(contextRef2.element, text)) {
                    resultsRef2.element = gifs2;
                    // The render action runs only when the generation value is -2. Otherwise the
                    // results are only stored.
                    if (generationRef2.element == -2) {
                        Action2 render = (Action2) renderRef2.element;
                        if (render != null) {
                            render.invoke();
                        } else {
                            // A null render action at this point throws an uninitialized-property
                            // error instead of skipping the render.
                            Intrinsics.throwUninitialized("render");
                            throw null;
                        }
                    }
                }
                return;
        }
    }
}
