/*
 * A range bound that is one of two shared infinite sentinels or a finite cut at value. Kind 0
 * sorts above every other bound and kind 1 below. Any other kind is finite and defers comparison
 * and getValue to RangeBound.
 */
package unnamed;

public final class UnboundedCut extends RangeBound {

    /**
     * Kind 0 is greater than every bound except itself, and can only end a range.
     */
    public static final UnboundedCut ABOVE_ALL = new UnboundedCut("", 0);
    /**
     * Kind 1 is less than every bound except itself, and can only start a range.
     */
    public static final UnboundedCut BELOW_ALL = new UnboundedCut("", 1);

    public final int kind;

    public UnboundedCut(Comparable comparable, int endpoint) {
        super(comparable);
        this.kind = endpoint;
    }

    @Override
    public final boolean contains(Comparable value) {
        switch (this.kind) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                int i = RangeHelper.SENTINEL;
                return this.value.compareTo(value) <= 0;
        }
    }

    @Override
    public final void appendLowerTo(StringBuilder value) {
        switch (this.kind) {
            case 0:
                throw new AssertionError();
            case 1:
                value.append("(-\u221e");
                return;
            default:
                value.append('[');
                value.append(this.value);
        }
    }

    @Override
    public final void appendUpperTo(StringBuilder value) {
        switch (this.kind) {
            case 0:
                value.append("+\u221e)");
                return;
            case 1:
                throw new AssertionError();
            default:
                value.append(this.value);
                value.append(')');
        }
    }

    @Override
    public int compareTo(Object value) {
        switch (this.kind) {
            case 0:
                return (RangeBound) value == this ? 0 : 1;
            case 1:
                return (RangeBound) value == this ? 0 : -1;
            default:
                return super.compareTo(value);
        }
    }

    @Override
    public int compareBound(RangeBound value) {
        switch (this.kind) {
            case 0:
                return value == this ? 0 : 1;
            case 1:
                return value == this ? 0 : -1;
            default:
                return super.compareBound(value);
        }
    }

    @Override
    public Comparable getValue() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("range unbounded on this side");
            case 1:
                throw new IllegalStateException("range unbounded on this side");
            default:
                return super.getValue();
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return System.identityHashCode(this);
            case 1:
                return System.identityHashCode(this);
            default:
                return this.value.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "+∞";
            case 1:
                return "-∞";
            default:
                // A finite cut prints between backslash and slash. For example, a value of 5 gives
                // "\5/".
                return "\\" + this.value + "/";
        }
    }
}
