/*
 * A CancellationException that, when kind is 0, skips capturing a stack trace and keeps an empty
 * one; any other kind fills in the trace as usual.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class LightweightCancellationException extends CancellationException {
    public final int kind;

    public LightweightCancellationException(int i, String str) {
        super(str);
        this.kind = i;
    }

    @Override
    public Throwable fillInStackTrace() {
        switch (kind) {
            case 0:
                setStackTrace(new StackTraceElement[0]);
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
