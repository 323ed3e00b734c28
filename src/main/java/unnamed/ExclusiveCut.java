/*
 * A range bound that excludes its own value. As a lower end it prints "(v" and contains only
 * values greater than v; as an upper end it prints "v]".
 */
package unnamed;

public final class ExclusiveCut extends RangeBound {
    @Override
    public final void appendLowerTo(StringBuilder sb) {
        sb.append('(');
        sb.append(this.value);
    }

    @Override
    public final void appendUpperTo(StringBuilder sb) {
        sb.append(this.value);
        sb.append(']');
    }

    @Override
    public final boolean contains(Comparable comparable) {
        int marker = RangeSupport.MARKER;
        // The comparison is strict: with value 5, the value 6 is contained and 5 is not.
        return this.value.compareTo(comparable) < 0;
    }

    @Override
    public final int hashCode() {
        return ~this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "/" + this.value + "\\";
    }

    public ExclusiveCut(Comparable value) {
        super(value);
    }
}
