/*
 * Holds an integer code and its label. Two pairs are equal when both code and label match, and
 * toString returns only the label.
 */
package unnamed;

/**
 * An integer code bound to its label; {@link #toString()} returns the label.
 */
public final class IntStringPair {
    public final int code;

    public final String label;

    public IntStringPair(int code, String label) {
        this.code = code;
        this.label = label;
    }



    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntStringPair)) return false;
        IntStringPair that = (IntStringPair) other;
        if (this.code != that.code) return false;
        // This calls label.equals directly, and hashCode calls label.hashCode, so a null label
        // makes both throw NullPointerException.
        if (!(this.label.equals(that.label))) return false;
        return true;
    }

    @Override
    public int hashCode() {
            int result = Integer.hashCode(code);
                    result = 31 * result + label.hashCode();
                    return result;
    }

    @Override
    public String toString() {
        return label;
    }
}
