package unnamed;

/**
 * One period of a {@link Timeline}: its ids, the window it belongs to, its duration, its position
 * in that window and its segments. Timelines fill a caller's period in getPeriod.
 */
public final class Period {
    // Bundle keys of a period's fields.
    public static final String FIELD_ID = "period.windowIndex";
    public static final String FIELD_DURATION_US = "period.durationUs";
    public static final String FIELD_POSITION_US = "period.positionInWindowUs";
    public static final String FIELD_IS_PLACEHOLDER = "period.isPlaceholder";
    public static final String FIELD_AD_GROUPS = "period.segments";

    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs = TimelineWindow.TIME_UNSET;
    public long positionInWindow;
    public SegmentList segments = SegmentList.EMPTY;
    public boolean isPlaceholder;

    /** Fills every field; a null segment list becomes {@link SegmentList#EMPTY}. */
    public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindow,
            SegmentList segments, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindow = positionInWindow;
        this.segments = segments != null ? segments : SegmentList.EMPTY;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
