package unnamed;

/**
 * Builds {@link ClippingProperties}: start and end of the clipped part of a media item in
 * milliseconds (end Long.MIN_VALUE = up to the end of the media).
 */
public final class ClippingPropertiesBuilder {
    public long start;
    public long end = Long.MIN_VALUE;
    public boolean snapToKeyFrame;

    public ClippingPropertiesBuilder() {
    }

    public ClippingPropertiesBuilder(ClippingProperties properties) {
        this.start = properties.start;
        this.end = properties.end;
        this.snapToKeyFrame = properties.snapToKeyFrame;
    }

    /** end must be Long.MIN_VALUE (to the end) or not negative. */
    public void setEnd(long end) {
        ArgumentChecks.require(end == Long.MIN_VALUE || end >= 0L);
        this.end = end;
    }
}
