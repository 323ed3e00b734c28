/*
 * Holds one segment: it adds a media URL and an immutable list built from extra segments to the
 * SortableSegment fields. The short constructor fills defaults: no parent, an empty URL, zero
 * duration, sequence -1, a fixed start time, no scheme data, flag false and no extra segments.
 */
package unnamed;

import java.util.List;

public final class QuotedPostItem extends SortableSegment {
    public final String mediaUrl;
    public final ImmutableList2 items;

    public QuotedPostItem(String mimeType, QuotedPostItem quotedPostItem, String mediaUrl, long duration, int sequence, long startTime, SchemeDataSet schemeDataSet, String label, String detail, long offset, long length, boolean flag, List extraSegments) {
        super(mimeType, quotedPostItem, duration, sequence, startTime, schemeDataSet, label, detail, offset, length, flag);
        this.mediaUrl = mediaUrl;
        ImmutableList2 copy = ImmutableList2.copyOf(extraSegments);
        this.items = copy;
    }

    public QuotedPostItem(long offset, long length, String mimeType, String label, String detail) {
        this(mimeType, null, "", 0L, -1, -9223372036854775807L, null, label, detail, offset, length, false, EmptyList.INSTANCE);
    }
}
