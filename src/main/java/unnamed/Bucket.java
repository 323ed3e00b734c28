package unnamed;

/**
 * How a stream extractor builds its payload readers: flags picks the optional behaviours and
 * closedCaptionFormats lists the caption formats to expect (empty: none declared).
 */
public final class Bucket {
    public final int flags;
    public final ColumnBatch closedCaptionFormats;

    public Bucket(int flags, ColumnBatch closedCaptionFormats) {
        this.flags = flags;
        this.closedCaptionFormats = closedCaptionFormats;
    }

    public final boolean isSet(int flag) {
        return (this.flags & flag) != 0;
    }
}
