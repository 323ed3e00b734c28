package unnamed;

public abstract class SegmentChecks {
    public static final Node2 requireSegment(Object obj) {
        // This is an identity check against the CLOSED sentinel. Any other object is cast to
        // Node2.
        if (obj != StorageUtils.CLOSED) {
            return (Node2) obj;
        }
        DispatchingAdapter.throwIllegalStateMessage("Does not contain segment");
        return null;
    }

    public static final boolean isClosed(Object obj) {
        return obj == StorageUtils.CLOSED;
    }
}
