/*
 * Function reference object for SemaphoreConstants.createSegment; invoking it builds a new
 * SemaphoreSegment from a long id and a preceding segment.
 */
package unnamed;

public final class SegmentCreator extends FunctionReferenceBase implements Function2 {
    public static final SegmentCreator CREATE_SEGMENT = new SegmentCreator(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public SegmentCreator(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument may be any Number and is narrowed to long; the second is the
        // preceding segment, passed on with a trailing 0.
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment semaphoreSegment = (SemaphoreSegment) obj2;
        int i = SemaphoreConstants.SEGMENT_SIZE;
        return new SemaphoreSegment(longValue, semaphoreSegment, 0);
    }
}
