/*
 * Runs one network request, chosen by type, and hands its result to a ResultCallback9 through the
 * main-thread helper of the API object it used. Type 0 fetches a feed page and type 1 fetches a
 * meetup profile page. Type 2 posts a form to the app backend and reports a boolean, and any other
 * type posts a TV vote. The strings first and second carry each type's path, query or body. Parse
 * and network failures become Failure values, which are turned into null, an empty page or false
 * before delivery.
 */
package unnamed;

import android.webkit.CookieManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Every field is final, so one instance describes a single request and can be passed to another
 * thread to run.
 */
public final class ApiTask implements Runnable {
    /**
     * Selects the branch of run: 0, 1 and 2 each have their own case, and any other value sends a
     * vote.
     */
    public final int type;
    /**
     * Holds the feed path prefix for type 0, the meetup id for type 1, the path after the backend
     * URL for type 2, and the vote's sid otherwise.
     */
    public final String first;
    /**
     * Holds the path suffix for type 0, an optional before-cursor for type 1 (null drops the
     * query), the form body for type 2, and the vote choice otherwise.
     */
    public final String second;
    public final ResultCallback9 callback;

    public ApiTask(int type, ResultCallback9 callback, String first, String second) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Exceptions not caught inside a case leave run through sneakyThrow without the callback
        // being posted. Examples are a NullPointerException from a null first or an encoding error
        // from URLEncoder.encode.
        try {
            int type = this.type;
            String body = null;
            Object result = null;
            ResultCallback9 callback = this.callback;
            String second = this.second;
            String first = this.first;
            switch (type) {
                case 0: {
                    FeedApi api = FeedApi.INSTANCE;
                    // The path is first followed directly by second, so a null first or second
                    // throws before any request is made.
                    JSONObject json = FeedApi.getJson(first.concat(second));
                    if (json != null) {
                        Object parsed;
                        try {
                            parsed = PageParser2.parsePage(json);
                        } catch (Throwable th) {
                            parsed = new Failure(th);
                        }
                        // A parse failure leaves result null, so the callback gets null both when
                        // no JSON came back and when parsing failed.
                        if (!(parsed instanceof Failure)) {
                            result = parsed;
                        }
                        result = (PostListPage) result;
                    }
                    FeedApi.postResultToMain(callback, result);
                    return;
                }
                case 1: {
                    ExecutorService executor = ApiClient.EXECUTOR;
                    // Both parts are URL-encoded as UTF-8. For example, first "a b" with second
                    // "x" gives "/meetup/a+b/api?before=x", and a null second drops the query.
                    JSONObject json = ApiClient.getJson("/meetup/" + URLEncoder.encode(first, "UTF-8") + "/api"
                            + (second != null ? StringUtils.concatStrings("?before=", URLEncoder.encode(second, "UTF-8")) : ""));
                    ProfileResult page;
                    if (json != null) {
                        Object parsed;
                        try {
                            ProfileResult empty = ProfileResult.EMPTY;
                            parsed = PageParser.parse(json);
                        } catch (Throwable th) {
                            parsed = new Failure(th);
                        }
                        page = (ProfileResult) (!(parsed instanceof Failure) ? parsed : result);
                        // A null response, a parse failure or a null page all fall back to
                        // ProfileResult.EMPTY, so the callback never gets null.
                        if (page == null) {
                            page = ProfileResult.EMPTY;
                        }
                    } else {
                        page = ProfileResult.EMPTY;
                    }
                    // The page reaches the callback on the main thread through ResultDeliveryTask
                    // with code 6.
                    ApiClient.MAIN_HANDLER.post(new ResultDeliveryTask(callback, page, 6));
                    return;
                }
                case 2: {
                    ExecutorService executor = ApiClient.EXECUTOR;
                    Object outcome;
                    // Labelled blocks stand in for nested try/finally. A break out of failed turns
                    // the recorded error into a Failure, while a break out of done skips that step
                    // with outcome already set.
                    done: {
                        Throwable error;
                        failed: {
                            HttpURLConnection connection;
                            boolean success;
                            OutputStream outputStream;
                            try {
                                URLConnection urlConnection = new URL(AppBackend.url().concat(first))
                                        .openConnection();
                                connection = (HttpURLConnection) urlConnection;
                                // The request is a form POST that sends any cookie stored for the
                                // backend base URL. It does not follow redirects and gives up
                                // after 15 seconds to connect or to read.
                                connection.setRequestMethod("POST");
                                // success is just the true value reported when every check after
                                // the response passes.
                                success = true;
                                connection.setDoOutput(true);
                                connection.setConnectTimeout(15000);
                                connection.setReadTimeout(15000);
                                connection.setInstanceFollowRedirects(false);
                                String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                                if (cookie != null) {
                                    connection.setRequestProperty("Cookie", cookie);
                                }
                                connection.setRequestProperty("Accept", "application/json");
                                connection.setRequestProperty("Content-Type",
                                        "application/x-www-form-urlencoded; charset=utf-8");
                                // Getting the output stream connects. Any failure up to here goes
                                // straight to Failure, with nothing to close yet.
                                outputStream = connection.getOutputStream();
                            } catch (Throwable th) {
                                error = th;
                                break failed;
                            }
                            Charset charset;
                            try {
                                charset = Charsets2.utf8;
                                // The body second is sent as UTF-8 bytes. If writing fails, the
                                // stream is closed together with that error, and the resulting
                                // throwable becomes the Failure.
                                byte[] bytes = second.getBytes(charset);
                                outputStream.write(bytes);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable rethrown) {
                                    try {
                                        CloseUtils.closeFinally(outputStream, th);
                                        throw rethrown;
                                    } catch (Throwable closeError) {
                                        error = closeError;
                                        break failed;
                                    }
                                }
                            }
                            int responseCode;
                            readBody: {
                                BufferedReader reader;
                                try {
                                    // The output stream is closed before the response code is
                                    // read. A non-2xx answer is read from the error stream instead
                                    // of the input stream.
                                    outputStream.close();
                                    responseCode = connection.getResponseCode();
                                    InputStream inputStream;
                                    if (200 <= responseCode && responseCode < 300) {
                                        inputStream = connection.getInputStream();
                                    } else {
                                        inputStream = connection.getErrorStream();
                                    }
                                    // With no stream to read, body and result stay null, so the
                                    // outcome below is false.
                                    if (inputStream == null) {
                                        break readBody;
                                    }
                                    InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
                                    reader = new BufferedReader(streamReader, 8192);
                                } catch (Throwable th) {
                                    error = th;
                                    break failed;
                                }
                                try {
                                    // The whole response is read as text and kept in both body and
                                    // result.
                                    body = IoUtils.readText(reader);
                                    result = body;
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } catch (Throwable rethrown) {
                                        try {
                                            CloseUtils.closeFinally(reader, th);
                                            throw rethrown;
                                        } catch (Throwable closeError) {
                                            error = closeError;
                                            break failed;
                                        }
                                    }
                                }
                                try {
                                    reader.close();
                                } catch (Throwable th) {
                                    error = th;
                                    break failed;
                                }
                            }
                            try {
                                connection.disconnect();
                                // The outcome is true only for a 2xx code with a body whose JSON
                                // has ok set to true. For example, 200 with {"ok":true} gives
                                // true, while 200 with {"ok":false} or a 404 gives false. A body
                                // that is not JSON throws in new JSONObject and becomes a Failure.
                                outcome = 200 > responseCode || responseCode >= 300 || result == null
                                        || !new JSONObject(body).optBoolean("ok") ? false : success;
                                break done;
                            } catch (Throwable th) {
                                error = th;
                            }
                        }
                        outcome = new Failure(error);
                    }
                    // A Failure is reported as false, so the callback only ever sees true or
                    // false; delivery goes through StickerFetchTask with code 4.
                    Boolean fallback = Boolean.FALSE;
                    boolean booleanValue = (Boolean) (outcome instanceof Failure ? fallback : outcome);
                    ApiClient.MAIN_HANDLER.post(new StickerFetchTask(callback, booleanValue, 4));
                    return;
                }
                default: {
                    ExecutorService executor = TvApi.backgroundExecutor;
                    // The vote is a form POST to /tv/vote with sid from first and choice from
                    // second, both URL-encoded. For example, sid "7" with choice "a&b" gives
                    // "sid=7&choice=a%26b".
                    JSONObject postForm = TvApi.postForm("/tv/vote",
                            "sid=" + URLEncoder.encode(first, "UTF-8") + "&choice=" + URLEncoder.encode(second, "UTF-8"));
                    if (postForm != null) {
                        Object parsed;
                        try {
                            parsed = MediaUtils.parseMediaVote(postForm);
                        } catch (Throwable th) {
                            parsed = new Failure(th);
                        }
                        // As with type 0, a missing response or a parse failure delivers null to
                        // the callback.
                        if (!(parsed instanceof Failure)) {
                            result = parsed;
                        }
                        result = (MediaVote) result;
                    }
                    TvApi.postOnMainThread(callback, result);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as UnsupportedEncodingException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
