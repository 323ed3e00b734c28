/*
 * An abstract holder of a media segment's fields, ordered against a bare Long by its timestamp.
 */
package unnamed;

public abstract class SortableSegment implements Comparable {
    public final String name;
    public final QuotedPostItem source;
    public final long duration;
    public final int index;
    /**
     * This is the only field that compareTo reads.
     */
    public final long timestamp;
    public final SchemeDataSet codec;
    public final String mimeType;
    public final String language;
    public final long startTime;
    public final long endTime;
    public final boolean selected;

    public SortableSegment(String str, QuotedPostItem quotedPostItem, long j, int i, long j2, SchemeDataSet schemeDataSet, String str2, String str3, long j3, long j4, boolean z) {
        this.name = str;
        this.source = quotedPostItem;
        this.duration = j;
        this.index = i;
        this.timestamp = j2;
        this.codec = schemeDataSet;
        this.mimeType = str2;
        this.language = str3;
        this.startTime = j3;
        this.endTime = j4;
        this.selected = z;
    }

    /**
     * The argument must be a Long: any other type throws ClassCastException, and null throws
     * NullPointerException on unboxing. With timestamp 500, comparing to 300 gives 1, to 500 gives
     * 0 and to 900 gives -1.
     */
    @Override
    public final int compareTo(Object obj) {
        Long other = (Long) obj;
        long longValue = other;
        long timestamp = this.timestamp;
        if (timestamp > longValue) {
            return 1;
        }
        if (timestamp < other) {
            return -1;
        }
        return 0;
    }
}
