package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CounterState {
    public static final TimePolicy ZERO = new TimePolicy(0);
    /**
     * WINDOW and POLICY are per instance despite their constant-style names. Only ZERO is shared.
     */
    public final AtomicBoolean WINDOW =
            new AtomicBoolean();
    public final AtomicInteger POLICY =
            new AtomicInteger();
}
