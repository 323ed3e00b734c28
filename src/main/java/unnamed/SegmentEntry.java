package unnamed;

import androidx.media3.common.MediaItem;

/**
 * One entry of a {@link SegmentList}: the time it is placed at, its state, how many items it holds,
 * and per item its flag, media item and duration, with its offset, strings and cues.
 */
public final class SegmentEntry {
    // Bundle keys of an entry's fields.
    public static final String FIELD_TIME_US = "segment.timeUs";
    public static final String FIELD_STATE = "segment.state";
    public static final String FIELD_COUNT = "segment.count";
    public static final String FIELD_URIS = "segment.uris";
    public static final String FIELD_MEDIA_ITEMS = "segment.mediaItems";
    public static final String FIELD_FLAGS = "segment.flags";
    public static final String FIELD_DURATIONS = "segment.durations";
    public static final String FIELD_OFFSET_US = "segment.offsetUs";
    public static final String FIELD_FLAG = "segment.flag";
    public static final String FIELD_STRINGS = "segment.strings";
    public static final String FIELD_CUES = "segment.cues";
    public static final String FIELD_CUE_FLAG = "segment.cueFlag";

    public final long timeUs;
    public final int state;
    public final int count;
    public final int[] flags;
    public final MediaItem[] items;
    public final long[] durations;
    public final long offsetUs;
    public final boolean flag;
    public final String[] strings;
    public final CueEntry[] cues;
    public final boolean cueFlag;

    public SegmentEntry(long timeUs, int state, int count, int[] flags, MediaItem[] items, long[] durations,
            long offsetUs, boolean flag, String[] strings, CueEntry[] cues, boolean cueFlag) {
        this.timeUs = timeUs;
        this.state = state;
        this.count = count;
        this.flags = flags;
        this.items = items;
        this.durations = durations;
        this.offsetUs = offsetUs;
        this.flag = flag;
        this.strings = strings;
        this.cues = cues;
        this.cueFlag = cueFlag;
    }
}
