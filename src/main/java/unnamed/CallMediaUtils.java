/*
 * Static single-call helpers over platform APIs: scaled frame grabs from a MediaMetadataRetriever,
 * lock-screen flags on a CallActivity, and a delegate-last class loader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.dranotix.dranotix.call.CallActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class CallMediaUtils {
    /**
     * Option 2 is OPTION_CLOSEST_SYNC: the sync frame nearest to time n, in microseconds, scaled
     * to fit n2 by n3 with its aspect ratio kept.
     */
    public static Bitmap getSyncFrameAtTime(final MediaMetadataRetriever mediaMetadataRetriever, final long n, final int n2, final int n3) {
        return mediaMetadataRetriever.getScaledFrameAtTime(n, 2, n2, n3);
    }

    public static void turnScreenOnWhenLocked(final CallActivity callActivity) {
        callActivity.setTurnScreenOn(true);
    }

    /**
     * s is the dex path; classes found there win over the parent classLoader.
     */
    public static DelegateLastClassLoader createClassLoader(final ClassLoader classLoader, final String s) {
        return new DelegateLastClassLoader(s, classLoader);
    }

    public static Bitmap getExactFrameAtTime(final MediaMetadataRetriever mediaMetadataRetriever, final long n, final int n2, final int n3) {
        // Option 3 is OPTION_CLOSEST, the frame nearest to n even if it is not a sync frame.
        return mediaMetadataRetriever.getScaledFrameAtTime(n, 3, n2, n3);
    }

    public static Bitmap getThumbnailAtTime(final MediaMetadataRetriever mediaMetadataRetriever, final long n) {
        // Same as the sync grab, bounded to 480 by 480.
        return mediaMetadataRetriever.getScaledFrameAtTime(n, 2, 480, 480);
    }

    public static void noop() {
    }

    public static void showOverLockScreen(final CallActivity callActivity) {
        callActivity.setShowWhenLocked(true);
    }
}
