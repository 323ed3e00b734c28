package unnamed;

/**
 * A named marker value (a counter or timer mode); markers compare by identity and show their
 * code.
 */
public final class TimePolicy {
    public final int code;

    public TimePolicy(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "TimePolicy(" + code + ")";
    }
}
