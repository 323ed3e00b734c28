/*
 * Talks to the app backend over HttpURLConnection and turns its replies into JSONObject values.
 * Requests built here go to AppBackend.url() plus a path and carry the WebView cookie for that
 * base URL, a JSON Accept header and an app version header; they use 15-second timeouts and do not
 * follow redirects. The blocking get and post helpers turn every failure, non-JSON reply or
 * unparsable body into null, so they belong off the main thread. The async helpers queue work on a
 * single-thread executor and hand results back through a main-looper Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class ApiClient2 {

   public static final ApiClient2 INSTANCE = new ApiClient2();
   /**
    * Has a single thread, so queued requests run one at a time, in submission order.
    */
   public static final ExecutorService requestExecutor = Executors.newSingleThreadExecutor();
   /**
    * Bound to the main looper, so callbacks posted here run on the UI thread.
    */
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   public static final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();
   public static volatile ResultCallback9 listener;
   /** The last count of new Sella listings fetched, or null. */
   public static volatile SeenMarker lastSeen;

   /** Hands value to the callback on the main thread. */
   public static void deliver(ResultCallback9 callback, Object value) {
      mainHandler.post(() -> callback.invoke(value));
   }


   public static void postToMain(ResultCallback9 callback, Object value) {
      // Posts a ResultDeliveryTask built from the callback and value, where deliver posts a
      // lambda.
      ResultDeliveryTask task = new ResultDeliveryTask(callback, value, 9);
      mainHandler.post(task);
   }

   public static void runAsync(Function2 block) {
      ApiRunnable runnable = new ApiRunnable(block, 1);
      requestExecutor.execute(runnable);
   }

   public static JSONObject getJson(String path) {
      Object resultOrError;

      try {
         HttpURLConnection connection = openGet(path);
         int code = connection.getResponseCode();
         String contentType = connection.getContentType();
         if (contentType == null) {
            contentType = "";
         }

         // Only a 2xx status whose content type contains json is read. For example, a 404 with a
         // JSON error body returns null here, while getJsonAnyStatus would return the parsed error
         // body.
         if (200 <= code && code < 300 && Strings.contains(contentType, "json", true)) {
            resultOrError = readJson(connection);
         } else {
            connection.disconnect();
            resultOrError = null;
         }
      } catch (Throwable t) {
         // Any exception or error, including a timeout, ends as null, so callers cannot tell a
         // network failure from a non-JSON reply.
         resultOrError = new Failure(t);
      }

      return (JSONObject) (resultOrError instanceof Failure ? null : resultOrError);
   }

   public static JSONObject getJsonAnyStatus(String path) {
      Object resultOrError;

      try {
         HttpURLConnection connection = openGet(path);
         String contentType = connection.getContentType();
         if (contentType == null) {
            contentType = "";
         }

         // The status code is not checked, so readJson reads the error stream for non-2xx replies.
         if (!Strings.contains(contentType, "json", true)) {
            connection.disconnect();
            resultOrError = null;
         } else {
            resultOrError = readJson(connection);
         }
      } catch (Throwable t) {
         resultOrError = new Failure(t);
      }

      return (JSONObject) (resultOrError instanceof Failure ? null : resultOrError);
   }

   public static void postJsonAsync(String path, Map payload, ResultCallback9 callback) {
      BackgroundTask6 task = new BackgroundTask6(callback, path, payload, 6);
      requestExecutor.execute(task);
   }

   public static JSONObject postForm(String path, String formBody) {
      Object resultOrError;

      try {
         URL url = new URL(AppBackend.url() + path);
         URLConnection connection = url.openConnection();
         connection.getClass();

         HttpURLConnection conn = (HttpURLConnection) connection;
         conn.setRequestMethod("POST");
         conn.setConnectTimeout(15000);
         conn.setReadTimeout(15000);
         // A 3xx reply is returned as it is, not followed, and is then parsed only if its content
         // type is JSON.
         conn.setInstanceFollowRedirects(false);
         conn.setDoOutput(true);

         CookieManager cookieManager = CookieManager.getInstance();
         String cookie = cookieManager.getCookie(AppBackend.url());
         if (cookie != null) {
            conn.setRequestProperty("Cookie", cookie);
         }

         conn.setRequestProperty("Accept", "application/json");
         conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
         conn.setRequestProperty("X-App-Version", "64");

         // The body is written as UTF-8 and the stream closed before the response is read. A write
         // failure closes the stream with the error attached and rethrows; the outer catch turns
         // that into null.
         OutputStream out = conn.getOutputStream();
         try {
            byte[] bytes = formBody.getBytes(Charsets2.utf8);
            bytes.getClass();
            out.write(bytes);
         } catch (Throwable t) {
            CloseUtils.closeSuppressed(out, t);
            throw t;
         }
         out.close();

         String contentType = conn.getContentType();
         if (contentType == null) contentType = "";
         // As in getJsonAnyStatus, any status is accepted as long as the reply is JSON.
         if (!Strings.contains(contentType, "json", true)) {
            conn.disconnect();
            resultOrError = null;
         } else {
            resultOrError = readJson(conn);
         }
      } catch (Throwable t) {
         resultOrError = new Failure(t);
      }

      return (JSONObject) (resultOrError instanceof Failure ? null : resultOrError);
   }

   public static JSONObject readJson(HttpURLConnection connection) throws IOException {
      int code = connection.getResponseCode();
      // Non-2xx replies are read from the error stream, which can be null when there is no body;
      // the result is then null.
      InputStream stream = (200 <= code && code < 300)
            ? connection.getInputStream()
            : connection.getErrorStream();

      String text = null;
      if (stream != null) {
         BufferedReader reader =
               new BufferedReader(new InputStreamReader(stream, Charsets2.utf8), 8192);
         try {
            text = IoUtils.readAll(reader);
         } catch (Throwable t) {
            CloseUtils.closeSuppressed(reader, t);
            throw t;
         }
         reader.close();
      }

      // Disconnects once the body has been read, or when there was no stream, before any parsing.
      connection.disconnect();

      // Empty or blank bodies give null. A body that is valid JSON but not an object, such as an
      // array, also gives null through the failed parse.
      if (text == null || Strings.isBlank(text)) {
         return null;
      }

      Object parsed;
      try {
         parsed = new JSONObject(text);
      } catch (Throwable t) {
         parsed = new Failure(t);
      }
      return (JSONObject)(parsed instanceof Failure ? null : parsed);
   }

   public static HttpURLConnection openGet(String path) throws IOException {
      URL url = new URL(AppBackend.url().concat(path));
      URLConnection connection = url.openConnection();
      connection.getClass();

      HttpURLConnection conn = (HttpURLConnection) connection;
      // The connection is only configured here; it opens when the caller first asks for the
      // response code or a stream.
      conn.setRequestMethod("GET");
      conn.setConnectTimeout(15000);
      conn.setReadTimeout(15000);
      conn.setInstanceFollowRedirects(false);

      // Sends the WebView's cookies for the base URL, so these requests carry the same cookies as
      // the WebView.
      CookieManager cookieManager = CookieManager.getInstance();
      String cookie = cookieManager.getCookie(AppBackend.url());
      if (cookie != null) {
         conn.setRequestProperty("Cookie", cookie);
      }

      conn.setRequestProperty("Accept", "application/json");
      conn.setRequestProperty("X-App-Version", "64");
      return conn;
   }

   public static void markLastSeen(Context context) {
      android.content.SharedPreferences prefs =
            context.getSharedPreferences("sella", Context.MODE_PRIVATE);
      // Stores the current wall-clock time in milliseconds. apply writes to disk asynchronously.
      prefs.edit()
            .putLong("lastSeenMs", System.currentTimeMillis())
            .apply();
   }

   /**
    * Loads the user's seller profile (/api/sella/seller). On the main thread the callback gets the
    * SellerProfile (null when the load failed) and whether the user has to sign in first.
    */
   public static void fetchSellerProfile(Function2 callback) {
      requestExecutor.execute(() -> {
         SellerProfile profile = null;
         boolean signIn = false;
         try {
            HttpURLConnection connection = openGet("/api/sella/seller");
            // A 401 skips the body and reports that sign-in is needed, with a null profile.
            if (connection.getResponseCode() == 401) {
               signIn = true;
               connection.disconnect();
            } else {
               // Other statuses still go through readJson, but a profile is built only when the
               // reply has ok set to true.
               JSONObject json = readJson(connection);
               if (json != null && json.optBoolean("ok")) {
                  profile = new SellerProfile();
                  profile.canPost = json.optBoolean("canPost");
                  profile.emailVerified = json.optBoolean("emailVerified");
                  profile.requirements = new java.util.ArrayList<>();
                  org.json.JSONArray items = json.optJSONArray("requirements");
                  for (int i = 0; items != null && i < items.length(); i++) {
                     profile.requirements.add(SellaRequirement.CREATOR.fromJson(items.getJSONObject(i)));
                  }
                  profile.name = JsonStrings.optStringOrNull("name", json);
                  profile.accountType = JsonStrings.optStringOrNull("accountType", json);
                  // isNull is also true for a missing key, so an absent countyId and a null one
                  // both give null.
                  profile.countyId = json.isNull("countyId") ? null : Integer.valueOf(json.optInt("countyId"));
                  profile.address = JsonStrings.optStringOrNull("address", json);
                  profile.email = JsonStrings.optStringOrNull("email", json);
                  profile.acceptedTerms = JsonStrings.optStringOrNull("acceptedTerms", json);
                  profile.counties = new java.util.ArrayList<>();
                  org.json.JSONArray counties = json.optJSONArray("counties");
                  // A county without id or name gets 0 or an empty string from optInt and
                  // optString.
                  for (int i = 0; counties != null && i < counties.length(); i++) {
                     JSONObject c = counties.getJSONObject(i);
                     profile.counties.add(new IntStringPair(c.optInt("id"), c.optString("name")));
                  }
               }
            }
         } catch (Exception e) {
            profile = null;
         }
         // Copied into effectively final locals so that the main-thread lambda can capture them.
         SellerProfile result = profile;
         boolean needsSignIn = signIn;
         mainHandler.post(() -> callback.invoke(result, needsSignIn));
      });
   }
}
