package unnamed;

import java.io.IOException;

/**
 * Thrown when a clip cannot be made of a media source: reason 1 means the source has more than
 * one period, 2 that the source cannot be clipped where asked, 3 that the start is after the end.
 */
public final class IllegalClippingException extends IOException {
    public final int reason;

    public IllegalClippingException(int reason) {
        super("Illegal clipping: " + (reason == 1 ? "invalid period count"
                : reason == 2 ? "not seekable to start" : reason == 3 ? "start exceeds end" : "unknown"));
        this.reason = reason;
    }
}
