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
    /** The first count shown (likes). */
    public final int count1;
    /** What the counts are for (the now-playing title); null when nothing plays. */
    public final String key;
    /** The second count shown (dislikes). */
    public final int count2;

    /**
     * The same three values as the feed header's state (FeedAdapter.header): its position, the
     * message it shows (the now-playing title or a notice) and its style.
     */
    public final int position;
    public final String message;
    public final int style;

    public CounterState(int count1, String key, int count2) {
        this.count1 = count1;
        this.key = key;
        this.count2 = count2;
        this.position = count1;
        this.message = key;
        this.style = count2;
    }
}
