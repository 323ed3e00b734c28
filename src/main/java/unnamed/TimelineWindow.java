package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaItem.LiveConfiguration;

/**
 * One window of a {@link Timeline}: the media item it plays, its times, its seek and live flags and
 * the range of periods it spans. Timelines fill a caller's window in getWindow, so one instance is
 * reused across queries. Unknown times hold the sentinel {@link #TIME_UNSET}.
 */
public final class TimelineWindow {
    /** The sentinel for an unknown time, Long.MIN_VALUE + 1. */
    public static final long TIME_UNSET = -9223372036854775807L;

    /** The uid of a timeline's only window; a concatenation keeps a child's uid alone for it. */
    public static final Object SINGLE_UID = new Object();
    /** The id a placeholder timeline reports in place of the real window id. */
    public static final Object DEFAULT_ID = SINGLE_UID;
    /** The uid given to a window read back from a Bundle. */
    public static final Object KEY_WINDOW = new Object();

    // Bundle keys of a window's fields.
    public static final String FIELD_MEDIA_ITEM = "window.mediaItem";
    public static final String FIELD_START_TIME_MS = "window.startTimeMs";
    public static final String FIELD_END_TIME_MS = "window.endTimeMs";
    public static final String FIELD_DEFAULT_POSITION_MS = "window.defaultPositionMs";
    public static final String FIELD_IS_SEEKABLE = "window.isSeekable";
    public static final String FIELD_IS_DYNAMIC = "window.isDynamic";
    public static final String FIELD_LIVE_CONFIGURATION = "window.liveConfiguration";
    public static final String FIELD_IS_PLACEHOLDER = "window.isPlaceholder";
    public static final String FIELD_POSITION_IN_FIRST_PERIOD_US = "window.positionInFirstPeriodUs";
    public static final String FIELD_PERIOD_INDEX = "window.periodIndex";
    public static final String FIELD_FIRST_PERIOD_INDEX = "window.firstPeriodIndex";
    public static final String FIELD_LAST_PERIOD_INDEX = "window.lastPeriodIndex";
    public static final String FIELD_MANIFEST_OFFSET_US = "window.manifestOffsetUs";

    public Object uid = SINGLE_UID;
    public MediaItem mediaItem = MediaItem.EMPTY;
    public Object manifest;
    public long startTimeMs = TIME_UNSET;
    public long endTimeMs = TIME_UNSET;
    /** Offset between the wall clock and elapsed realtime, used to tell how far behind live a player is. */
    public long epochOffsetMs = TIME_UNSET;
    public long defaultPositionMs = TIME_UNSET;
    public long defaultPositionUs = TIME_UNSET;
    public long durationUs = TIME_UNSET;
    public boolean isSeekable;
    public boolean isDynamic;
    public boolean isPlaceholder;
    public LiveConfiguration liveConfiguration;
    public long positionInFirstPeriodUs;
    public long periodIndex = TIME_UNSET;
    public int firstPeriodIndex;
    public int lastPeriodIndex;
    public long manifestOffsetUs;

    /**
     * Fills every field and clears the placeholder flag. The duration is the span from start to end
     * and the default position in µs follows the one in ms; both stay unset when a time is unknown.
     */
    public TimelineWindow set(Object uid, MediaItem mediaItem, Object manifest, long startTimeMs, long endTimeMs,
            long defaultPositionMs, boolean isSeekable, boolean isDynamic, LiveConfiguration liveConfiguration,
            long positionInFirstPeriodUs, long periodIndex, int firstPeriodIndex, int lastPeriodIndex,
            long manifestOffsetUs) {
        this.uid = uid;
        this.mediaItem = mediaItem != null ? mediaItem : MediaItem.EMPTY;
        this.manifest = manifest;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.epochOffsetMs = TIME_UNSET;
        this.defaultPositionMs = defaultPositionMs;
        this.defaultPositionUs = defaultPositionMs == TIME_UNSET ? TIME_UNSET : defaultPositionMs * 1000L;
        this.durationUs = startTimeMs == TIME_UNSET || endTimeMs == TIME_UNSET
                ? TIME_UNSET : (endTimeMs - startTimeMs) * 1000L;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.periodIndex = periodIndex;
        this.firstPeriodIndex = firstPeriodIndex;
        this.lastPeriodIndex = lastPeriodIndex;
        this.manifestOffsetUs = manifestOffsetUs;
        this.isPlaceholder = false;
        return this;
    }

    /** A window is live when it carries a live configuration. */
    public boolean isLive() {
        return liveConfiguration != null;
    }
}
