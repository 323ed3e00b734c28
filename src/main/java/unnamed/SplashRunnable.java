/*
 * Runnable whose action code picks one step of MainActivity's splash and error handling. Code 0
 * fetches the splash face list from the backend and posts it to the UI thread. Code 1 fades the
 * splash view out and queues code 2, which hides the view and stops the ring. Code 3 hides the
 * freeze frame, and any other code retries loading while the error view is visible. Code 0 does
 * blocking network I/O, so it has to run off the main thread.
 */
package unnamed;

import android.view.View;

import com.dranotix.dranotix.MainActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplashRunnable implements Runnable {
   public final int action;
   public final MainActivity activity;

   public SplashRunnable(MainActivity activity, int i) {
      this.action = i;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int action = this.action;
      // fallback is null, so a failed fetch produces no list and nothing is posted.
      Object fallback = null;
      MainActivity activity = this.activity;
      switch (action) {
         case 0: {
            boolean installChecked = MainActivity.installChecked;
            Object outcome;
            // Success leaves the done block with the list in outcome. Any failure leaves the
            // failed block with error set, and that error is wrapped in a Failure.
            done: {
               Throwable error;
               failed: {
                  HttpURLConnection connection = null;
                  BufferedReader reader;
                  try {
                     URLConnection urlConnection = new URL(AppBackend.url() + "/meetup/splash-faces.json").openConnection();
                     urlConnection.getClass();
                     connection = (HttpURLConnection)urlConnection;
                     // The connect and read waits are each limited to 8000 ms, so a stalled server
                     // ends in a timeout failure instead of hanging this thread.
                     connection.setConnectTimeout(8000);
                     connection.setReadTimeout(8000);
                     InputStream inputStream = connection.getInputStream();
                     inputStream.getClass();
                     Charset charset = Charsets2.utf8;
                     InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
                     reader = new BufferedReader(streamReader, 8192);
                  } catch (Throwable t) {
                     error = t;
                     // The connection is null if the URL or openConnection step threw, so it is
                     // disconnected only when it exists.
                     if (connection != null) {
                        connection.disconnect();
                     }
                     break failed;
                  }

                  String body;
                  try {
                     body = IoUtils.readText(reader);
                  } catch (Throwable t) {
                     // If reading fails, closeFinally closes the reader together with the original
                     // error, and the resulting throwable is recorded as the failure.
                     try {
                        throw t;
                     } catch (Throwable rethrown) {
                        try {
                           CloseUtils.closeFinally(reader, t);
                           throw rethrown;
                        } catch (Throwable closeError) {
                           error = closeError;
                           connection.disconnect();
                           break failed;
                        }
                     }
                  }

                  try {
                     reader.close();
                     connection.disconnect();
                     // The body must be a JSON object. A missing or non-array "faces" gives an
                     // empty list instead of a failure, while a body that is not JSON throws and
                     // becomes a Failure.
                     JSONArray faces = new JSONObject(body).optJSONArray("faces");
                     if (faces == null) {
                        faces = new JSONArray();
                     }

                     // Copies indices 0 up to but not including the length, so three faces copy
                     // entries 0, 1 and 2 in order.
                     IntRange range = MathUtils2.until(0, faces.length());
                     ArrayList list = new ArrayList(ListUtils.sizeHint(range, 10));
                     outcome = list;
                     Iterator iterator = range.iterator();
                     while (((IntRangeIterator)iterator).hasNext) {
                        list.add(faces.getString(((IntRangeIterator)iterator).nextInt()));
                     }
                     break done;
                  } catch (Throwable t) {
                     error = t;
                  }
               }

               outcome = new Failure(error);
            }

            // An empty array still posts an empty list; only a Failure skips the post.
            List faceList = (List)(!(outcome instanceof Failure) ? outcome : fallback);
            if (faceList != null) {
               activity.runOnUiThread(new DispatchTask7(8, activity, faceList));
            }
            break;
         }
         case 1: {
            View splashView = activity.splashView;
            if (splashView != null) {
               // Fades the view to alpha 0 over 250 ms; action 2 runs as the end action, once the
               // fade has finished.
               splashView.animate().alpha(0.0F).setDuration(250L).withEndAction(new SplashRunnable(activity, 2));
            } else {
               // splashView must already be set; reading it before then throws instead of going on
               // silently.
               Intrinsics.throwUninitializedPropertyAccessException("splashView");
               throw null;
            }
            break;
         }
         case 2: {
            View splashView = activity.splashView;
            if (splashView != null) {
               splashView.setVisibility(View.GONE);
               View splashRing = activity.splashRing;
               // The ring may be absent; the splash view is hidden either way.
               if (splashRing != null) {
                  splashRing.clearAnimation();
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("splashView");
               throw null;
            }
            break;
         }
         case 3: {
            boolean installChecked = MainActivity.installChecked;
            activity.hideFreezeFrame();
            break;
         }
         default: {
            View errorView = activity.errorView;
            if (errorView != null) {
               // Retries only while the error view is visible. Otherwise this does nothing.
               if (errorView.getVisibility() == View.VISIBLE) {
                  activity.retryLoad();
                  return;
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("errorView");
               throw null;
            }
         }
      }
   }
}
