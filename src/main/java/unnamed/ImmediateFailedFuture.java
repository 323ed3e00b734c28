package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A future already failed with the given error. The int is the kind of the caller's call site and
 * is not used.
 */
public final class ImmediateFailedFuture extends AbstractFuture<Object> {
    public ImmediateFailedFuture(int kind, Throwable error) {
        setException(error);
    }
}
