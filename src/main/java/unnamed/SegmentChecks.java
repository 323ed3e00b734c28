package unnamed;

public abstract class SegmentChecks {
    public static final LinkedSegment requireSegment(Object obj) {
        // This is an identity check against the CLOSED sentinel. Any other object is cast to
        // LinkedSegment.
        if (obj != StorageUtils.CLOSED) {
            return (LinkedSegment) obj;
        }
        DispatchingAdapter.throwIllegalStateMessage("Does not contain segment");
        return null;
    }

    public static final boolean isClosed(Object obj) {
        return obj == StorageUtils.CLOSED;
    }
}
