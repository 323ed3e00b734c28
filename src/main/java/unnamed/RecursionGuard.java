/*
 * close lowers the public depth by one; when the depth is already zero, it reports mismatched
 * calls through an assertion instead of going negative.
 */
package unnamed;

import java.io.Closeable;

public final class RecursionGuard implements Closeable {

    public static final DepthProvider DEPTH_PROVIDER = new DepthProvider(8);

    public int depth;

    @Override
    public final void close() {
        int currentDepth = depth;
        if (currentDepth > 0) {
            depth = currentDepth - 1;
            return;
        }
        DispatchingAdapter.throwAssertion("Mismatched calls to RecursionDepth (possible error in core library)");
    }
}
