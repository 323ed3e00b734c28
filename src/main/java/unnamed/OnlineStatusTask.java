/*
 * Runs one of three jobs chosen by kind. Kind 0 asks the backend which of the given handles are
 * online. It turns the JSON reply into a map from handle to OnlineStatus and posts that map to the
 * callback, or null if anything fails. Every other kind calls the callback directly with the
 * stored list.
 */
package unnamed;

import android.util.Log;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class OnlineStatusTask implements Runnable {
    /**
     * 0 selects the online status query; any other value passes payload straight to target.
     */
    public final int kind;
    public final ResultCallback9 target;
    public final List payload;

    public OnlineStatusTask(int kind, ResultCallback9 callback, List handles) {
        this.kind = kind;
        this.target = callback;
        this.payload = handles;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0:
                ResultCallback9 callback = this.target;
                List handles = this.payload;
                ChatApi api = ChatApi.INSTANCE;
                Object online;
                try {
                    // Handles are joined with commas, each mapped through DispatchFunction(7), and
                    // the whole string is URL encoded as one query parameter.
                    String query = AppBackend.url() + "/meetup/online?handles="
                            + URLEncoder.encode(ListUtils.joinToString((Iterable) handles, ",", null, null, new DispatchFunction(7), 30), "UTF-8");
                    URLConnection conn = new URL(query).openConnection();
                    HttpURLConnection http = (HttpURLConnection) conn;
                    // Both timeouts are 15 seconds, so a stalled server ends in an exception and
                    // therefore a null result.
                    http.setConnectTimeout(15000);
                    http.setReadTimeout(15000);
                    // Redirects are not followed, so a 3xx reply counts as non-2xx and yields
                    // null.
                    http.setInstanceFollowRedirects(false);
                    // The WebView cookie for the backend is sent when one exists.
                    String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                    if (cookie != null) {
                        http.setRequestProperty("Cookie", cookie);
                    }
                    http.setRequestProperty("Accept", "application/json");
                    // A 403 switches ChatApi into offline mode and yields null.
                    if (http.getResponseCode() == 403) {
                        ChatApi.offlineMode = true;
                        online = null;
                    } else {
                        int httpCode = http.getResponseCode();
                        if (200 > httpCode || httpCode >= 300) {
                            online = null;
                        } else {
                            InputStream inputStream = http.getInputStream();
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, java.nio.charset.StandardCharsets.UTF_8), 8192);
                            String body;
                            try {
                                // If reading fails, the reader is closed through closeFinally and
                                // the error is rethrown into the outer catch.
                                body = IoUtils.readText(reader);
                            } catch (Throwable readError) {
                                CloseUtils.closeFinally(reader, readError);
                                throw readError;
                            }
                            reader.close();

                            JSONObject json = new JSONObject(body);
                            // The server's now, in seconds, falls back to the local clock when
                            // absent.
                            long now = json.optLong("now", System.currentTimeMillis() / 1000L);
                            JSONObject statusMap = json.optJSONObject("online");
                            if (statusMap == null) {
                                online = null;
                            } else {
                                Map result = new LinkedHashMap();
                                Iterator it = statusMap.keys();

                                while (it.hasNext()) {
                                    String handle = (String) it.next();
                                    JSONObject entry = statusMap.optJSONObject(handle);
                                    // Values that are not JSON objects are skipped.
                                    if (entry == null) {
                                        continue;
                                    }
                                    // A null or missing lastSeen becomes 0, which maps to 0 ms
                                    // below.
                                    long lastSeenUnix = entry.isNull("lastSeen") ? 0L : entry.optLong("lastSeen", 0L);
                                    boolean online2 = entry.optBoolean("online", false);
                                    // server times are in seconds; map them onto the local clock in millis
                                    long lastSeenMs = lastSeenUnix > 0L
                                            ? System.currentTimeMillis() - (now - lastSeenUnix) * 1000L
                                            : 0L;

                                    // The LinkedHashMap keeps the handles in the order the JSON
                                    // keys were iterated.
                                    result.put(handle, new OnlineStatus(lastSeenMs, online2));
                                }
                                online = result;

                            }
                        }

                    }

                } catch (Throwable throwable) {
                    // Any exception becomes a Failure, including JSON parsing errors. It is
                    // logged, and the callback receives null.
                    online = new Failure(throwable);
                }
                // Failures are logged under the ChatApi tag before the callback is posted.
                Throwable ex = Outcome.exceptionOrNull(online);
                if (ex != null) {
                    Log.e("ChatApi", "GET /meetup/online failed", ex);
                }
                // The callback is posted through ChatApi.postToMain with the map, or with null
                // when the request failed.
                ChatApi.postToMain(callback, (Map) (online instanceof Failure ? null : online));
                break;
            // Kind 1 and any other kind both hand the stored list to the callback on the calling
            // thread.
            case 1:
                this.target.invoke(this.payload);
                break;
            default:
                this.target.invoke(this.payload);
                break;
        }
    }
}
