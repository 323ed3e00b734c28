/*
 * Base for typeface load results: subclasses implement onSuccess and onFailure. notifyFailure
 * posts a task that carries this callback and the reason to a Handler on the main looper, so the
 * task runs on the main thread whichever thread calls it.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class TypefaceLoadCallback {
   public TypefaceLoadCallback() {
   }

   public abstract void onSuccess(Typeface typeface);

   public abstract void onFailure(int reason);

   public void notifyFailure(final int reason) {
      new Handler(Looper.getMainLooper()).post(new DispatchTask4(this, reason, 16));
   }
}
