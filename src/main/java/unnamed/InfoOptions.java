/*
 * Wraps one int of flags so that two instances are equal exactly when their flags match.
 */
package unnamed;

/** Option flags of an info bundle, compared by value. */
public final class InfoOptions {
    public final int flags;

    public InfoOptions(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InfoOptions && ((InfoOptions) other).flags == flags;
    }

    @Override
    public int hashCode() {
        // Equal flags give equal hashes, which keeps hashCode consistent with equals.
        return flags;
    }

    @Override
    public String toString() {
        return "InfoOptions(flags=" + flags + ")";
    }
}
