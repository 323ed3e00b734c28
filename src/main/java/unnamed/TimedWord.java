/*
 * An immutable value made of a text and its start and end times, with equality and hashing over
 * all three fields.
 */
package unnamed;

public final class TimedWord {
    public final String text;
    public final long startUs;
    public final long endUs;

    public TimedWord(long startUs, long endUs, String text) {
        // A null text throws NullPointerException at construction, so equals and hashCode can call
        // text without checking for null.
        text.getClass();
        this.text = text;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference skips the field checks and returns true.
        if (this != other) {
            if (!(other instanceof TimedWord)) {
                return false;
            }
            TimedWord timedWord = (TimedWord) other;
            if (!Intrinsics.areEqual(this.text, timedWord.text)) {
                return false;
            }
            if (this.startUs != timedWord.startUs) {
                return false;
            }
            if (this.endUs != timedWord.endUs) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.text.hashCode();
        // Combines text, startUs and endUs in a chain with multiplier 31, using the same fields as
        // equals, so equal words hash alike.
        return Long.hashCode(this.endUs) + (hashCode * 31 + Long.hashCode(this.startUs)) * 31;
    }

    @Override
    public final String toString() {
        return "Word(text=" + this.text + ", startUs=" + this.startUs + ", endUs=" + this.endUs + ")";
    }
}
