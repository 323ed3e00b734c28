package unnamed;

/** The reverse order of another comparator. */
public final class ReverseComparator extends ReversibleComparator {
    public final ReversibleComparator forward;

    public ReverseComparator(ReversibleComparator forward) {
        this.forward = forward;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        return forward.compare(b, a);
    }

    /** Reversing again gives the original order. */
    @Override
    public ReversibleComparator reverse2() {
        return forward;
    }
}
