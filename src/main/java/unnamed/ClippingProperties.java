package unnamed;

/**
 * The clipped part of a media item: start and end in milliseconds (end Long.MIN_VALUE = to the
 * end), and whether the start snaps to the key frame before it.
 */
public final class ClippingProperties {
    public final long start;
    public final long end;
    public final boolean snapToKeyFrame;

    public ClippingProperties(ClippingPropertiesBuilder builder) {
        this.start = builder.start;
        this.end = builder.end;
        this.snapToKeyFrame = builder.snapToKeyFrame;
    }

    public ClippingPropertiesBuilder buildUpon() {
        return new ClippingPropertiesBuilder(this);
    }
}
