package unnamed;

/** The segment entries of a period, with the list's start, duration and count. */
public final class SegmentList {
    // Bundle keys of a list's fields.
    public static final String FIELD_ENTRIES = "segments.entries";
    public static final String FIELD_START_US = "segments.startUs";
    public static final String FIELD_DURATION_US = "segments.durationUs";
    public static final String FIELD_COUNT = "segments.count";

    /** The shared list with no entries and an unknown duration. */
    public static final SegmentList EMPTY = new SegmentList(new SegmentEntry[0], 0L, TimelineWindow.TIME_UNSET, 0);

    public final SegmentEntry[] entries;
    public final long startUs;
    public final long durationUs;
    public final int count;

    public SegmentList(SegmentEntry[] entries, long startUs, long durationUs, int count) {
        this.entries = entries;
        this.startUs = startUs;
        this.durationUs = durationUs;
        this.count = count;
    }
}
