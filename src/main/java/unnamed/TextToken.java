package unnamed;

public final class TextToken {
    public static final Duration2 ZERO_VALUE = Units.ofValue(0);
    public final String value;
    /** A count kept on this token; {@link #COUNTER} changes it atomically. */
    public volatile int count;
    /** Atomic access to {@link #count}. */
    public static final java.util.concurrent.atomic.AtomicIntegerFieldUpdater<TextToken> COUNTER =
            java.util.concurrent.atomic.AtomicIntegerFieldUpdater.newUpdater(TextToken.class, "count");

    public TextToken(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
