/*
 * Mutable holder pairing an Android Handler with a MediaSourceEventListener.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public Handler handler;

    public MediaSourceEventListener listener;
}
