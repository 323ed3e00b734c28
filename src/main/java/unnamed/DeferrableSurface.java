package unnamed;

import android.util.Size;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface a camera session will use, given once it exists (getSurfaceFuture). Once closed
 * with no use left (useCount 0) it terminates, which completes terminationFuture. activeUses and
 * totalUses count surfaces in use and made, process-wide.
 */
public abstract class DeferrableSurface {
    public static final AtomicInteger activeUses = new AtomicInteger(0);
    public static final AtomicInteger totalUses = new AtomicInteger(0);

    public final Object lock = new Object();
    /** The image format the surface takes. */
    public final int format;
    public final Size size;
    public boolean closed;
    public int useCount;
    public final SettableFuture<Void> terminationFuture = SettableFuture.create();

    public DeferrableSurface(int format, Size size) {
        this.format = format;
        this.size = size;
        totalUses.incrementAndGet();
        activeUses.incrementAndGet();
    }

    /** The surface, once it exists. */
    public abstract ListenableFuture getSurfaceFuture();

    /** Logs that the surface terminated, with the counts left. */
    public void terminate(int activeCount, String message, int totalCount) {
        DebugFlags.debug("DeferrableSurface", message + "[total_surfaces=" + totalCount + ", used_surfaces=" + activeCount + "](" + this + "}");
    }

    /** Takes one more use of the surface; a closed surface with no use left can't be used again. */
    public void retain() {
        synchronized (lock) {
            if (useCount == 0 && closed) {
                throw new IllegalStateException("Cannot begin use on a closed surface.");
            }
            useCount++;
        }
    }

    /** Closes the surface; with no use left it terminates at once (terminationFuture completes). */
    public void release() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            if (useCount != 0) {
                return;
            }
        }
        terminationFuture.set(null);
    }
}
