/*
 * Runs one of two jobs, chosen by id, on whatever thread executes it. Id 0 hands its five other
 * arguments to ExportSession.linkDualSurface. Any other id sends a topic, transcript and kind as a
 * JSON POST to the app backend, with the WebView session cookie attached, then reads and parses
 * the JSON reply. HTTP or reply errors become a Failure. The parsed JSONObject, or the Failure, is
 * posted to the context's main looper inside a DispatchRunnable with the two renderer callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONObject;

public final class AiWriteTask implements Runnable {
    /**
     * Selects the job in run: 0 links camera surfaces, and any other value sends the writing
     * request. Each job casts the six Object slots to different types, so the argument order must
     * match the id.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public AiWriteTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ((ExportSession) this.first).linkDualSurface((CameraHandle) this.second, (CameraHandle) this.third,
                        (SurfaceEdge) this.fourth, (SurfaceEdge) this.fifth, (Map.Entry) this.sixth);
                return;
            default: {
                Context context = (Context) this.first;
                String topic = (String) this.second;
                String transcript = (String) this.third;
                String kind = (String) this.fourth;
                EditorPanelRenderer primaryCallback = (EditorPanelRenderer) this.fifth;
                EditorPanelRenderer secondaryCallback = (EditorPanelRenderer) this.sixth;
                Object result;
                try {
                    // This is blocking network work, and Android throws if it runs on the main
                    // thread. Any exception inside this try becomes a Failure for the callbacks
                    // instead of escaping run.
                    URLConnection urlConnection = new URL(AppBackend.url() + "/meetup/editor/ai/write")
                            .openConnection();
                    urlConnection.getClass();
                    HttpURLConnection connection = (HttpURLConnection) urlConnection;
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setConnectTimeout(20000);
                    connection.setReadTimeout(90000);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                    // Reuses the cookie that the WebView stored for the backend URL, so the
                    // request carries the same session. When there is no cookie, the header is
                    // left off.
                    String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                    if (cookie != null) {
                        connection.setRequestProperty("Cookie", cookie);
                    }
                    OutputStream outputStream = connection.getOutputStream();
                    Charset charset;
                    try {
                        // The body has four fields, and platform is always the same fixed string.
                        // charset is assigned here and reused to decode the reply. On a write
                        // error the stream goes to closeFinally and the error is rethrown to the
                        // outer catch.
                        String body = new JSONObject().put("topic", topic).put("transcript", transcript)
                                .put("kind", kind).put("platform", "TikTok").toString();
                        charset = Charsets2.utf8;
                        outputStream.write(body.getBytes(charset));
                    } catch (Throwable e) {
                        CloseUtils.closeFinally(outputStream, e);
                        throw e;
                    }
                    outputStream.close();
                    int responseCode = connection.getResponseCode();
                    // Read the body of either the error or the regular stream; a read failure yields an empty body.
                    Object text;
                    try {
                        // Codes of 400 and up are read from the error stream. If that stream is
                        // null, getClass throws and the body becomes empty, so the status code
                        // alone decides the outcome.
                        InputStream stream = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
                        stream.getClass();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                        try {
                            text = IoUtils.readText(reader);
                        } catch (Throwable e) {
                            CloseUtils.closeFinally(reader, e);
                            throw e;
                        }
                        reader.close();
                    } catch (Throwable e) {
                        text = new Failure(e);
                    }
                    String response = (String) (text instanceof Failure ? "" : text);
                    Object parsed;
                    try {
                        parsed = new JSONObject(response);
                    } catch (Throwable e) {
                        parsed = new Failure(e);
                    }
                    JSONObject emptyJson = new JSONObject();
                    // Empty or unparsable text becomes an empty JSONObject, so optBoolean("ok") is
                    // false and optString("error") is empty below.
                    JSONObject jSONObject = (JSONObject) (parsed instanceof Failure ? emptyJson : parsed);
                    result = jSONObject;
                    // A 402 is reported with the fixed message PREMIUM before any other check,
                    // whatever the body says.
                    if (responseCode == 402) {
                        throw new IllegalStateException("PREMIUM");
                    }
                    // Only status 200 with "ok": true succeeds. For example, a 500 reply with body
                    // {} gives "Writing failed (500).", while a non-blank "error" value is used as
                    // the message.
                    if (responseCode != 200 || !jSONObject.optBoolean("ok")) {
                        String optString = jSONObject.optString("error");
                        String message = Strings.isBlank(optString) ? "Writing failed (" + responseCode + ")." : optString;
                        throw new IllegalStateException(message);
                    }
                } catch (Throwable e) {
                    result = new Failure(e);
                }
                // Both outcomes are delivered on the main thread. DispatchRunnable id 26 decides
                // how the result and the two callbacks are used.
                new Handler(context.getMainLooper()).post(new DispatchRunnable(result, primaryCallback, secondaryCallback, 26));
                return;
            }
        }
    }
}
