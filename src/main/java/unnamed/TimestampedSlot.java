/*
 * A Slot built from an index, with an added mutable startOffset.
 */
package unnamed;

public final class TimestampedSlot extends Slot {
    public long startOffset;
    public TimestampedSlot(int index) { super(index); }
}
