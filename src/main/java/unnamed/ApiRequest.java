/*
 * Runs one of many small jobs, chosen by an integer kind, as a single Runnable. Request kinds (2,
 * 11, 12, 13, 14, 15, 26) do blocking network, JSON or image work and then post their result to a
 * main-thread handler or the UI thread. They post either a second ApiRequest (2 posts 3, 26 posts
 * 27) or a task such as BackgroundTask4, TaskRunnable4 or BackgroundTask6. The remaining kinds
 * unpack target and value and hand them to a callback or UI object. target and value are cast per
 * kind, so whoever builds an instance must pair the kind with the matching object types.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.chat.RoomThreadActivity;
import com.dranotix.dranotix.editor.SlideshowActivity;
import com.dranotix.dranotix.sella.SellaPostActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiRequest implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    /**
     * Meaning depends on kind: the callback or receiver for delivery kinds, but the outgoing
     * string for kinds 2, 11, 12, 14 and 26.
     */
    public final Object target;
    /**
     * Payload whose type is set by kind, such as parsed JSON, a result Triple, a File or a bitmap.
     * For kinds 2, 11, 12, 14 and 26 it holds the callback instead.
     */
    public final Object value;

    /**
     * Builds a kind 13 listings request. The path is stored in value and the callback in target,
     * the reverse of the layout used by kinds 11 and 12.
     */
    public ApiRequest(String name, Function2 callback) {
        this.kind = 13;
        this.value = name;
        this.target = callback;
    }

    @Override
    public final void run() {
        String token;
        JSONObject jason;
        // Each case casts target and value to the types it expects. A mismatched pairing fails
        // with ClassCastException inside run.
        switch (this.kind) {
            case 0:
                Function2 likeCallback = (Function2) this.target;
                JSONObject likeJson = (JSONObject) this.value;
                // A null response yields liked false and count -1, so -1 marks that no data came
                // back. A response that lacks "count" yields 0 through optInt.
                likeCallback.invoke(likeJson != null ? likeJson.optBoolean("liked") : false, likeJson != null ? likeJson.optInt("count") : -1);
                return;
            case 1:
                ResultCallback9 resultCallback9 = (ResultCallback9) this.target;
                JSONObject okJson = (JSONObject) this.value;
                // Reports false both when the response is null and when "ok" is missing or false.
                resultCallback9.invoke(okJson != null && okJson.optBoolean("ok"));
                return;
            case 2:
                token = (String) this.target;
                DispatchAction hypeCallback = (DispatchAction) this.value;
                ExecutorService executorService = ApiResponseParser.EXECUTOR;
                Object response;
                try {
                    // POSTs the form to the password path under the backend base URL. Every
                    // failure below is caught by the outer catch.
                    URLConnection openConnection = new URL(AppBackend.url() + "/tv-handle/password").openConnection();
                    openConnection.getClass();
                    HttpURLConnection conn = (HttpURLConnection) openConnection;
                    conn.setRequestMethod("POST");
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setDoOutput(true);
                    // Redirects are not followed, so a 3xx falls outside 200–299 and the error
                    // stream is tried. If that stream is null or not JSON, the session message is
                    // returned.
                    conn.setInstanceFollowRedirects(false);
                    // Sends the backend cookie held by the WebView CookieManager, so the request
                    // shares that session.
                    String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                    if (cookie != null) {
                        conn.setRequestProperty("Cookie", cookie);
                    }
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    conn.setRequestProperty("Accept", "application/json");
                    OutputStream out = conn.getOutputStream();
                    Charset charset;
                    try {
                        // Form-encodes the value as UTF-8. For example, "a b&c" becomes
                        // "password=a+b%26c".
                        String str = "password=" + URLEncoder.encode(token, "UTF-8");
                        charset = Charsets2.utf8;
                        byte[] bytes = str.getBytes(charset);
                        bytes.getClass();
                        out.write(bytes);
                    } catch (Throwable writeError) {
                        // Closes the stream with the write error kept as the primary one, then
                        // rethrows so the outer catch wraps it.
                        CloseUtils.closeSuppressed(out, writeError);
                        throw writeError;
                    }
                    out.close();
                    // Reading the response code sends the request and waits for the status line.
                    int responseCode = conn.getResponseCode();
                    String contentType2 = conn.getContentType();
                    if (contentType2 == null) {
                        contentType2 = "";
                    }
                    InputStream stream;
                    // Non-2xx bodies come from the error stream, so a JSON error body on 4xx or
                    // 5xx is still parsed for its "error" field.
                    if (200 <= responseCode && responseCode < 300) {
                        stream = conn.getInputStream();
                    } else {
                        stream = conn.getErrorStream();
                    }
                    // The check for "json" ignores case. "application/json; charset=utf-8" is
                    // parsed, while "text/html" or a missing type gives the session message.
                    if (stream == null || !StringMatcher.contains(contentType2, "json", true)) {
                        conn.disconnect();
                        response = new Triple(Boolean.FALSE, null, "Your session needs attention — please try again.");
                    } else {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                        String json;
                        try {
                            json = IoUtils.readAll(reader);
                        } catch (Throwable readError) {
                            CloseUtils.closeSuppressed(reader, readError);
                            throw readError;
                        }
                        reader.close();
                        conn.disconnect();
                        // Malformed JSON throws here, and the outer catch turns it into a Failure.
                        // The caller then sees the network-error text.
                        JSONObject rawJson = new JSONObject(json);
                        boolean ok2 = rawJson.optBoolean("ok");
                        // The message is set only when ok is true, and the error only when it is
                        // false; a missing one is null, so the caller's fixed text shows.
                        response = new Triple(ok2, ok2 ? JsonStrings.optStringOrNull("message", rawJson) : null, !ok2 ? JsonStrings.optStringOrNull("error", rawJson) : null);
                    }
                } catch (Throwable requestError) {
                    // Any throwable, from connection, I/O or parsing, is wrapped so it can be
                    // mapped to one fixed outcome below.
                    response = new Failure(requestError);
                }
                // A Failure is swapped for a fixed (false, null, network message) Triple, so kind
                // 3 receives a Triple in every path.
                Triple outcome = (Triple) (Result.exceptionOrNull(response) != null
                        ? new Triple(Boolean.FALSE, null, "Network error — check your connection and try again.")
                        : response);
                // Delivery goes through kind 3 on MAIN_HANDLER, so the callback does not run on
                // the thread that did the request.
                ApiResponseParser.MAIN_HANDLER.post(new ApiRequest(3, hypeCallback, outcome));
                return;
            case 3:
                DispatchAction hypeCallback2 = (DispatchAction) this.target;
                Triple result = (Triple) this.value;
                // Hands on the ok flag, success message and error message as three separate
                // arguments.
                hypeCallback2.invoke(result.first, result.second, result.third);
                return;
            case 4:
                ((ItemListener) this.target).onSeekMap((SeekMap2) this.value);
                return;
            case 5:
                ExportListener exportListener = (ExportListener) this.target;
                File outputFile = (File) this.value;
                // Progress is pushed to 100 before completion, so a progress display is full by
                // the time onCompleted runs.
                exportListener.onProgress(100);
                exportListener.onCompleted(outputFile);
                return;
            case 6:
                ExportListener exportListener2 = (ExportListener) this.target;
                String errorMessage = ((ExportException) this.value).getMessage();
                // Falls back to fixed text when the exception carries no message.
                exportListener2.onError(errorMessage == null ? "Could not export that project." : errorMessage);
                return;
            case 7:
                ((Executor) this.target).execute((Runnable) this.value);
                return;
            case 8:
                ((Presenter) this.target).consumer.accept((BaseListAdapter) this.value);
                return;
            case 9:
                ((TypefaceCallback) this.target).onResult((Typeface) this.value);
                return;
            case 10:
                RoomThreadActivity roomThreadActivity = (RoomThreadActivity) this.target;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.value;
                // Bottom padding is the margin plus the root's height plus the stored bottom
                // inset. For example, 16 + 120 + 48 gives 184px, which keeps the last rows clear
                // of the bar and the inset.
                ActivityBinding binding = roomThreadActivity.binding;
                if (binding != null) {
                    RecyclerView recyclerView2 = binding.recyclerView;
                    int left = recyclerView2.getPaddingLeft();
                    int top = recyclerView2.getPaddingTop();
                    int right = recyclerView2.getPaddingRight();
                    if (binding != null) {
                        recyclerView2.setPadding(left, top, right, layoutParams.bottomMargin + binding.root.getHeight() + roomThreadActivity.bottomInset);
                        return;
                    }
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // A null binding is reported as uninitialized and thrown, so this must run only
                // after the activity has set binding.
                Intrinsics.throwUninitialized("binding");
                throw null;
            case 11:
                token = (String) this.target;
                LoginCallback loginCallback = (LoginCallback) this.value;
                ApiClient2 apiClient2 = ApiClient2.INSTANCE;
                Object akun;
                // Posts an empty form to the given path. A "login" flag in the reply asks the
                // caller to sign in.
                jason = ApiClient2.postForm(token, "");
                boolean needsLogin = jason != null && jason.optBoolean("login", false);
                // "saved" counts only when "ok" is true and the key exists. Otherwise it stays
                // null, so the callback can tell unknown apart from false.
                if (jason != null && jason.optBoolean("ok", false) && jason.has("saved")) {
                    akun = Boolean.valueOf(jason.optBoolean("saved"));
                } else {
                    akun = null;
                }
                // Result, login flag and mode 6 go to the main handler in one task.
                ApiClient2.mainHandler.post(new BackgroundTask4(loginCallback, akun, needsLogin, 6));
                return;
            case 12:
                token = (String) this.target;
                LikeStatusCallback likeStatusCallback = (LikeStatusCallback) this.value;
                ApiClient2 apiClient22 = ApiClient2.INSTANCE;
                Object akun4;
                Object akun2;
                jason = ApiClient2.postForm(token, "");
                boolean needsLogin2 = jason != null && jason.optBoolean("login", false);
                boolean succeeded = jason != null && jason.optBoolean("ok", false);
                // "liked" and "likes" are each null unless the reply is ok and has that key. For
                // example, {"ok":true,"liked":true} gives liked true and likes null.
                if (!succeeded || !jason.has("liked")) {
                    akun2 = null;
                } else {
                    akun2 = Boolean.valueOf(jason.optBoolean("liked"));
                }
                if (succeeded && jason.has("likes")) {
                    akun4 = Integer.valueOf(jason.optInt("likes"));
                } else {
                    akun4 = null;
                }
                // Both values, the login flag and mode 5 are posted together to the main handler.
                ApiClient2.mainHandler.post(new TaskRunnable4(likeStatusCallback, akun2, akun4, needsLogin2, 5));
                return;
            case 13:
                Object akun3;
                String path = (String) this.value;
                Function2 statusApi = (Function2) this.target;
                ApiClient2 apiClient23 = ApiClient2.INSTANCE;
                // Only an ok reply is read. A failed or null reply and a missing "listings" array
                // both give null, while an empty array gives an empty list, so the caller can tell
                // them apart.
                JSONObject listJson = ApiClient2.getJsonAnyStatus(path);
                boolean needsLogin3 = listJson != null && listJson.optBoolean("login", false);
                JSONObject msgCount2;
                if (listJson != null && listJson.optBoolean("ok", false)) {
                    msgCount2 = listJson;
                } else {
                    msgCount2 = null;
                }
                if (msgCount2 == null) {
                    akun3 = null;
                } else {
                    JSONArray listings = msgCount2.optJSONArray("listings");
                    if (listings == null) {
                        akun3 = null;
                    } else {
                        // Walks indexes 0 until the array length and keeps only entries that are
                        // objects and that parseListing turns into a listing. For example, three
                        // entries with a string in the middle give at most two listings.
                        IntRange indices = MathUtils2.until(0, listings.length());
                        ArrayList parsedListings = new ArrayList();
                        Iterator iterator = indices.iterator();
                        while (true) {
                            IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
                            if (!rangeIterator.hasNext) {
                                break;
                            }
                            JSONObject listingJson = listings.optJSONObject(rangeIterator.nextInt());
                            SellaListing listing = listingJson != null ? ImageLoaders.parseListing(listingJson) : null;
                            if (listing != null) {
                                parsedListings.add(listing);
                            }
                        }
                        akun3 = parsedListings;
                    }
                }
                // Posts the list or null with the login flag and mode 5 to the main handler.
                ApiClient2.mainHandler.post(new BackgroundTask4(statusApi, akun3, needsLogin3, 5));
                return;
            case 14:
                token = (String) this.target;
                TimelineActionHandler2 timelineActionHandler2 = (TimelineActionHandler2) this.value;
                ApiClient2 apiClient24 = ApiClient2.INSTANCE;
                // A null reply gives a null session. A "login" reply gives the LOGIN_REQUIRED
                // marker, and otherwise phone, name and support are read.
                JSONObject sessionJson = ApiClient2.getJsonAnyStatus(token);
                SessionInfo sessionInfo = null;
                if (sessionJson != null) {
                    Object parsed;
                    try {
                        if (sessionJson.optBoolean("login", false)) {
                            parsed = SessionInfo.LOGIN_REQUIRED;
                        } else {
                            parsed = new SessionInfo(JsonStrings.stringOrNull("phone", sessionJson), JsonStrings.stringOrNull("name", sessionJson),
                                    sessionJson.optBoolean("support", false), false);
                        }
                    } catch (Throwable parseError) {
                        parsed = new Failure(parseError);
                    }
                    // A throw while building the session leaves sessionInfo null instead of
                    // failing the task.
                    if (!(parsed instanceof Failure)) {
                        sessionInfo = (SessionInfo) parsed;
                    }
                }
                // Hands the session or null to postToMain for delivery.
                ApiClient2.postToMain(timelineActionHandler2, sessionInfo);
                return;
            case 15:
                SellaPostActivity sellaPostActivity = (SellaPostActivity) this.target;
                LinkedHashMap linkedHashMap = (LinkedHashMap) this.value;
                // Photos are encoded in selection order. Any that fail are dropped, so
                // encodedPhotos can be shorter than selectedPhotos and its indexes need not match.
                ArrayList photos = sellaPostActivity.selectedPhotos;
                ArrayList encodedPhotos = new ArrayList();
                int photoCount = photos.size();
                for (int index = 0; index < photoCount; index++) {
                    Uri uri = (Uri) photos.get(index);
                    Object encoded;
                    try {
                        InputStream openInputStream;
                        byte[] byteArray;
                        int sampleSize;
                        Bitmap rotated;
                        float rotation;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first pass reads only the image size, so no pixels are decoded to
                        // pick the sample size.
                        options.inJustDecodeBounds = true;
                        openInputStream = sellaPostActivity.getContentResolver().openInputStream(uri);
                        if (openInputStream != null) {
                            try {
                                BitmapFactory.decodeStream(openInputStream, null, options);
                            } catch (Throwable boundsError) {
                                CloseUtils.closeSuppressed(openInputStream, boundsError);
                                throw boundsError;
                            }
                            openInputStream.close();
                        }
                        // Largest power-of-two sample size that keeps the long side at 1600px or more.
                        sampleSize = 1;
                        while (true) {
                            // Sample sizes double while halving again would still leave the long
                            // side at 1600 or more. For a 4000px side, 4000/2 = 2000 keeps 2 and
                            // 4000/4 = 1000 stops, so sampleSize is 2. Sides under 3200 keep 1.
                            if (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) < 1600) {
                                break;
                            }
                            sampleSize *= 2;
                        }
                        Bitmap bitmap = null;
                        // A new stream is opened because the bounds pass has already consumed the
                        // first one.
                        openInputStream = sellaPostActivity.getContentResolver().openInputStream(uri);
                        if (openInputStream != null) {
                            try {
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                options2.inSampleSize = sampleSize;
                                bitmap = BitmapFactory.decodeStream(openInputStream, null, options2);
                            } catch (Throwable decodeError) {
                                CloseUtils.closeSuppressed(openInputStream, decodeError);
                                throw decodeError;
                            }
                            openInputStream.close();
                        }
                        if (bitmap == null) {
                            encoded = null;
                        } else {
                            float max2 = Math.max(bitmap.getWidth(), bitmap.getHeight());
                            // Scales down only when the long side exceeds 1600, to exactly 1600 on
                            // that side. For example, 2000x1500 uses scale 0.8 and gives
                            // 1600x1200, with int casts truncating any fraction.
                            if (1600.0f / max2 < 1.0f) {
                                float scale = 1600.0f / max2;
                                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (((float) bitmap.getWidth()) * scale), (int) (((float) bitmap.getHeight()) * scale), true);
                            }
                            bitmap.getClass();
                            // A third stream is opened because ExifInterface reads the orientation
                            // tag from the start of the file.
                            openInputStream = sellaPostActivity.getContentResolver().openInputStream(uri);
                            if (openInputStream != null) {
                                try {
                                    // Only EXIF orientations 3, 6 and 8 map to a rotation. Every
                                    // other value, including a missing tag, leaves the image
                                    // unrotated.
                                    switch (new ExifInterface(openInputStream).getAttributeInt("Orientation", 1)) {
                                        case 3:
                                            rotation = 180.0f;
                                            break;
                                        case 6:
                                            rotation = 90.0f;
                                            break;
                                        case 8:
                                            rotation = 270.0f;
                                            break;
                                        case 1:
                                        default:
                                            rotation = 0.0f;
                                            break;
                                    }
                                } catch (Throwable exifError) {
                                    CloseUtils.closeSuppressed(openInputStream, exifError);
                                    throw exifError;
                                }
                                openInputStream.close();
                            } else {
                                rotation = 0.0f;
                            }
                            if (rotation != 0.0f) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(rotation);
                                // Rotating by 90 or 270 swaps width and height in the resulting
                                // bitmap.
                                rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            } else {
                                rotated = bitmap;
                            }
                            rotated.getClass();
                            ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
                            try {
                                // Output is JPEG at quality 85, whatever the source format was.
                                rotated.compress(Bitmap.CompressFormat.JPEG, 85, stream3);
                                byteArray = stream3.toByteArray();
                            } catch (Throwable compressError) {
                                CloseUtils.closeSuppressed(stream3, compressError);
                                throw compressError;
                            }
                            stream3.close();
                            encoded = byteArray;
                        }
                    } catch (Throwable photoError) {
                        encoded = new Failure(photoError);
                    }
                    // A photo that threw is treated like one that failed to decode and is skipped
                    // below.
                    if (encoded instanceof Failure) {
                        encoded = null;
                    }
                    byte[] photoData = (byte[]) encoded;
                    if (photoData != null) {
                        encodedPhotos.add(photoData);
                    }
                }
                // Hands the encoded bytes and the map to the UI thread through BackgroundTask6
                // with mode 9.
                sellaPostActivity.runOnUiThread(new BackgroundTask6(sellaPostActivity, encodedPhotos, linkedHashMap, 9));
                return;
            case 16:
                ((BitmapCallback) this.target).onBitmap((Bitmap) this.value);
                return;
            case 17:
                ((PlaybackHolder) ((BufferPool) this.target).holder).errorHandler.onFrameError((FrameError) this.value);
                return;
            case 18:
                ServiceAdapter serviceAdapter = (ServiceAdapter) this.target;
                String failureMessage = ((ExportException) this.value).getMessage();
                // Uses fixed text when the export error carries no message.
                if (failureMessage == null) {
                    failureMessage = "Could not build the slideshow.";
                }
                SlideshowActivity slideshowActivity = (SlideshowActivity) serviceAdapter.target;
                View view = slideshowActivity.loadingBar;
                if (view != null) {
                    // Hides the loading bar, shows the failure and reschedules slideRunnable after
                    // intervalMs, so the preview keeps cycling after a failed build.
                    view.setVisibility(View.GONE);
                    Toast.makeText(slideshowActivity, "Slideshow failed: ".concat(failureMessage), Toast.LENGTH_LONG).show();
                    slideshowActivity.handler.postDelayed(slideshowActivity.slideRunnable, slideshowActivity.intervalMs);
                    return;
                }
                // A null loadingBar is reported as uninitialized and thrown.
                Intrinsics.throwUninitialized("loading");
                throw null;
            case 19:
                ServiceAdapter serviceAdapter2 = (ServiceAdapter) this.target;
                File slideshowFile = (File) this.value;
                SlideshowActivity slideshowActivity2 = (SlideshowActivity) serviceAdapter2.target;
                View view2 = slideshowActivity2.loadingBar;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    // The authority is the package name plus ".fileprovider", so it has to match a
                    // FileProvider declared under that authority in the manifest.
                    Uri uri2 = FileProvider.getUriForFile(slideshowActivity2, slideshowActivity2.getPackageName() + ".fileprovider", slideshowFile);
                    // -1 is Activity.RESULT_OK. The content URI goes back under "result_uri"
                    // before the activity finishes.
                    slideshowActivity2.setResult(-1, new Intent().putExtra("result_uri", uri2));
                    slideshowActivity2.finish();
                    return;
                }
                Intrinsics.throwUninitialized("loading");
                throw null;
            case 20:
                SurfaceHolder2 surfaceHolder2 = (SurfaceHolder2) this.target;
                SurfaceTexture newTexture = (SurfaceTexture) this.value;
                // The old texture and surface are kept while the new ones are installed and each
                // listener is pointed at the new surface. Only then are the old ones released, so
                // no listener is left holding a released surface.
                SurfaceTexture surfaceTexture = surfaceHolder2.surfaceTexture;
                Surface surface = surfaceHolder2.surface;
                Surface newSurface = new Surface(newTexture);
                surfaceHolder2.surfaceTexture = newTexture;
                surfaceHolder2.surface = newSurface;
                for (VideoSurfaceCallbacks videoSurfaceCallbacks : surfaceHolder2.listeners) {
                    videoSurfaceCallbacks.target.setVideoOutput(newSurface);
                }
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 21:
                ((ResultCallback9) this.target).invoke((StatusGroup) this.value);
                return;
            case 22:
                ((ResultCallback9) this.target).invoke((StatusPrivacy) this.value);
                return;
            case 23:
                ((StatusViewerCallback) this.target).invoke((Long) this.value);
                return;
            case 24:
                ((AdSink) this.target).onFeed((StatusFeed) this.value);
                return;
            case 25:
                SwitchCallback2 switchCallback2 = (SwitchCallback2) this.target;
                Pair2 pair2 = (Pair2) this.value;
                switchCallback2.invoke(pair2.first, pair2.second);
                return;
            case 26:
                token = (String) this.target;
                StatusViewerCallback statusViewerCallback = (StatusViewerCallback) this.value;
                StatusApi statusApi2 = StatusApi.INSTANCE;
                String encodedToken;
                try {
                    encodedToken = URLEncoder.encode(token, "UTF-8");
                } catch (UnsupportedEncodingException encodingError) {
                    // UTF-8 support is required of every Java platform, so this rethrow is reached
                    // only if encoding fails anyway. The exception is passed on unwrapped.
                    throw sneakyThrow(encodingError);
                }
                // Asks for the next status ad for this session on the android platform.
                JSONObject adsJson = ProfileApi.getJson("/meetup/status/ads/next?session=" + encodedToken + "&platform=android");
                StatusAd ad = null;
                if (adsJson != null) {
                    JSONObject adJson = adsJson.optJSONObject("ad");
                    if (adJson != null) {
                        Object parsedAd;
                        try {
                            // A parse failure leaves ad null, so the callback gets null for both a
                            // missing ad and a bad one.
                            parsedAd = AdJsonParser.parseAd(adJson);
                        } catch (Throwable adError) {
                            parsedAd = new Failure(adError);
                        }
                        if (!(parsedAd instanceof Failure)) {
                            ad = (StatusAd) parsedAd;
                        }
                    }
                }
                // Delivery goes through kind 27 on StatusApi's main handler.
                StatusApi.MAIN_HANDLER.post(new ApiRequest(27, statusViewerCallback, ad));
                return;
            case 27:
                ((StatusViewerCallback) this.target).invoke((StatusAd) this.value);
                return;
            case 28:
                ((ResultCallback9) this.target).invoke((StatusViewersPage) this.value);
                return;
            default:
                // Any kind not listed above lands here and is handled as an ErrorCallback with a
                // Triple.
                ErrorCallback errorCallback = (ErrorCallback) this.target;
                Triple actionResult2 = (Triple) this.value;
                errorCallback.invoke(actionResult2.first, actionResult2.second, actionResult2.third);
                return;
        }
    }

    /**
     * Kind is not range-checked. Any value outside 0 to 28 falls into the default branch, which
     * expects an ErrorCallback and a Triple.
     */
    public ApiRequest(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T hides the checked type from the compiler, so the original
        // exception propagates as is. The RuntimeException return type lets callers write "throw
        // sneakyThrow(...)", and the method never returns normally.
        throw (T) thrown;
    }
}
