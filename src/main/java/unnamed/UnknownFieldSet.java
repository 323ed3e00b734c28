package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** The fields a lite message read but does not know: each one's tag and value, count of them used. */
public final class UnknownFieldSet {
    public int count;
    public int[] tags = new int[8];
    public Object[] values = new Object[8];
    /** False once the owning message is frozen. */
    public boolean isMutable = true;
    /** The encoded size, or -1 until a schema computes it. */
    public int memoizedSize = -1;

    /** Appends one field; the arrays grow by half when full. */
    public void add(int tag, Object value) {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        if (this.count == this.tags.length) {
            int capacity = this.count + Math.max(this.count / 2, 8);
            this.tags = Arrays.copyOf(this.tags, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        this.tags[this.count] = tag;
        this.values[this.count] = value;
        this.count++;
        this.memoizedSize = -1;
    }

    /** Equal when both hold the same tags and values in the same order. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet set = (UnknownFieldSet) other;
        if (this.count != set.count) {
            return false;
        }
        for (int i = 0; i < this.count; i++) {
            if (this.tags[i] != set.tags[i] || !Objects.equals(this.values[i], set.values[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 17 * 31 + this.count;
        for (int i = 0; i < this.count; i++) {
            hash = hash * 31 + this.tags[i];
            hash = hash * 31 + Objects.hashCode(this.values[i]);
        }
        return hash;
    }
}
