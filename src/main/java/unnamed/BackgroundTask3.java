/*
 * Runs the job picked by the constructor's mode directly in run, on whatever thread calls it. The
 * cache wipe swallows every failure, so callers get no sign that it did not happen. Mode 1 only
 * schedules work: it builds a one-thread pool and hands it a new mode-2 task with the same
 * context. The fetch path treats a non-2xx reply, a missing handles array or any thrown error
 * alike, and posts nothing in each case.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mode 0 clears the chat cache, mode 1 runs mode 2 on a single background
 * thread, mode 2 starts the profile write, and any other mode fetches the
 * verified handle list and posts it to the main thread.
 */
public final class BackgroundTask3 implements Runnable {

    public final int mode;
    public final Context appContext;
    /** Runner role (see BackgroundTask4's last kind): guards stopped and queue. */
    public final Object lock = new Object();
    public boolean stopped;
    /** Tasks waiting to run, oldest first. */
    public final java.util.ArrayDeque queue = new java.util.ArrayDeque();


    public BackgroundTask3(Context context, int i) {
        mode = i;
        appContext = context;
    }

    /** A queued task failed; the tasks after it were skipped. */
    public void onError(Exception e) {
        android.util.Log.e("BackgroundTask3", "queued task failed", e);
    }

    @Override
    public final void run() {
        Object none = null;
        int index = 0;
        Context context = appContext;
        switch (mode) {
            case 0:
                ExecutorService executor = ChatCache.executor;
                try {
                    // Null check on the context: a null context throws here, the catch below
                    // swallows it, and nothing is deleted.
                    context.getClass();
                    SQLiteDatabase database = ChatCache.writableDb(context);
                    // The three deletes share one transaction, so a failure in any of them rolls
                    // all three back instead of leaving the cache partly cleared.
                    database.beginTransaction();
                    try {
                        database.delete("conversations", null, null);
                        database.delete("messages", null, null);
                        database.delete("people", null, null);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } catch (Throwable e) {
                }
                break;
            case 1:
                // Core size 0, at most one thread, 0 ms keep-alive and an unbounded queue: queued
                // tasks run one at a time and are never rejected for lack of room.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                        0,
                        1,
                        0,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue());
                threadPoolExecutor.execute(new BackgroundTask3(context,2));
                break;
            case 2:
                // Writes the baseline profile on this thread, with no diagnostics and no forced
                // rewrite.
                ProfileInstaller.writeProfile(context);
                break;
            default:
                Object parsed;
                try {
                    URL url = new URL(AppBackend.url() + "/meetup/verified.json");
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.getClass();
                    // The cast holds for http and https URLs; any other scheme throws
                    // ClassCastException, which the outer catch turns into a failure.
                    HttpURLConnection connection = (HttpURLConnection) urlConnection;
                    // Each timeout is 15 s; a connect or read that takes longer throws and is
                    // handled like any other failure.
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setRequestProperty("Accept", "application/json");
                    int responseCode = connection.getResponseCode();
                    String body = null;
                    // Only a 2xx reply is read; for others, such as 404, body stays null and
                    // nothing is posted.
                    if (200 <= responseCode && responseCode < 300) {
                        InputStream inputStream = connection.getInputStream();
                        inputStream.getClass();
                        Charset charset = Charsets2.utf8;
                        InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
                        BufferedReader reader = new BufferedReader(streamReader, 8192);
                        try {
                            body = IoUtils.readText(reader);
                        } catch  (Throwable t) {
                            // A read failure closes the reader with the original exception
                            // attached, then rethrows it to the outer catch.
                            try {
                                throw t;
                            } finally {
                                CloseUtils.closeFinally(reader, t);
                            }
                        }
                        reader.close();
                    }
                    connection.disconnect();
                    parsed = null;
                    if (body != null) {
                        // A body that is not a JSON object throws here; a missing or non-array
                        // handles entry leaves parsed null.
                        JSONArray handles = new JSONObject(body).optJSONArray("handles");
                        if (handles != null) {
                            IntRange range = MathUtils2.range(0, handles.length());
                            int capacity = ListUtils.sizeHint(range, 10);
                            ArrayList list = new ArrayList<>(capacity);
                            Iterator iterator = range.iterator();
                            while (((IntRangeIterator) iterator).hasNext) {
                                String handle = handles.optString(((IntRangeIterator)iterator).nextInt());
                                handle.getClass();
                                String lower = handle.toLowerCase(Locale.ROOT);
                                lower.getClass();
                                list.add(lower);
                            }
                            ArrayList filtered = new ArrayList();
                            int size = list.size();
                            while (index < size) {
                                Object item = list.get(index);
                                index++;
                                if (!(Strings.isBlank((String) item))) {
                                    filtered.add(item);
                                }
                            }
                            // Lowercasing before the set is built merges handles that differ only
                            // in case, so Ann and ann give one entry.
                            parsed = ListUtils.toSet(filtered);
                        }
                    }

                } catch (Throwable t) {
                    parsed = new Failure(t);
                }
                // A failure is mapped to null, so an error and an empty reply end the same way: no
                // post.
                Set verified = (Set) (((parsed instanceof Failure)) ? none : parsed);
                if (verified != null) {
                    // A reply whose handles are all blank still gives an empty, non-null set, and
                    // that set is posted too.
                    VerifiedBadges.mainHandler.post(new ClaimRequestTask(8, verified, context));
                }
        }
    }
}
