/*
 * Fetches a GIF list as JSON from the app backend at the given path and turns each entry into a
 * GifItem, sending the WebView cookie held for the backend URL. A failed read or an unparsable
 * body gives an empty list instead of an exception, and entries without a usable URL are skipped.
 * Other errors, such as a malformed URL or an entry that is not an object, are rethrown unchanged
 * through sneakyThrow. The call does blocking network I/O with a 15 s connect timeout and a 20 s
 * read timeout.
 */
package unnamed;

import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class GiphyApi {
    public static List fetchGifs(String path) {
        try {
            URLConnection openConnection = new URL(AppBackend.url().concat(path)).openConnection();
            // Dereferences the connection so that a null result fails here with
            // NullPointerException.
            openConnection.getClass();
            URLConnection connection = (HttpURLConnection) openConnection;
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            // Holds the response text, or a Failure when reading or closing went wrong.
            Object body;
            try {
                // An HTTP error status makes getInputStream throw. The catch below turns that into
                // a Failure, and the method then returns an empty list.
                InputStream inputStream = connection.getInputStream();
                inputStream.getClass();
                Charset charset = Charsets2.utf8;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                BufferedReader reader = new BufferedReader(inputStreamReader, 8192);
                try {
                    body = IoUtils.readAll(reader);
                } catch (Throwable th) {
                    // Closes the reader while keeping the first error as the primary one, then
                    // rethrows so the outer catch records it as a Failure.
                    CloseUtils.closeSuppressed(reader, th);
                    throw th;
                }
                reader.close();
            } catch (Throwable th) {
                body = new Failure(th);
            }
            if (body instanceof Failure) {
                // Empty text fails the JSON parse below, so a failed read always ends in an empty
                // list.
                body = "";
            }
            String text = (String) body;
            Object parsed = null;
            try {
                // optJSONArray returns null when "gifs" is missing or is not an array, which also
                // leads to the empty list.
                parsed = new JSONObject(text).optJSONArray("gifs");
            } catch (Throwable th) {
                parsed = new Failure(th);
            }
            JSONArray gifs = parsed instanceof Failure ? null : (JSONArray) parsed;
            if (gifs == null) {
                return EmptyList.INSTANCE;
            }
            ArrayList list = new ArrayList();
            int length = gifs.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject throws when an entry is not an object. That error escapes the
                // method instead of skipping the entry.
                JSONObject item = gifs.getJSONObject(i);
                String url = item.optString("fullUrl");
                // fullUrl wins, and url is used only when fullUrl is missing or blank, since
                // optString returns "" for a missing key.
                if (Strings.isBlank(url)) {
                    url = item.optString("url");
                }
                url.getClass();
                if (!Strings.isBlank(url)) {
                    // Without a giphyId the URL doubles as the id, and a blank previewUrl also
                    // falls back to the URL. For example, {"url":"u"} gives GifItem("u", "u",
                    // "u").
                    String id = item.optString("giphyId", url);
                    id.getClass();
                    String previewUrl = item.optString("previewUrl");
                    if (Strings.isBlank(previewUrl)) {
                        previewUrl = url;
                    }
                    list.add(new GifItem(id, url, previewUrl));
                }
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
