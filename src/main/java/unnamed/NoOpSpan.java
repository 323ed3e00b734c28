/*
 * TimingStats whose start, close and sample methods do nothing. It is shared as NO_OP so callers
 * can time work without recording anything.
 */
package unnamed;

public final class NoOpSpan extends TimingStats {
    public static final NoOpSpan NO_OP = new NoOpSpan("unusedTag");

    @Override
    public final void start() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final void addSample(long records) {
    }

    @Override
    public final void addSince(long start) {
    }

    public NoOpSpan(String tag) {
        super(tag);
    }
}
