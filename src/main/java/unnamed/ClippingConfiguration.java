package unnamed;

/**
 * A clipping setting built from a ClippingPropertiesBuilder: start and end in milliseconds (end
 * Long.MIN_VALUE = to the end) and whether the start snaps to the key frame before it.
 */
public class ClippingConfiguration {
    public final long start;
    public final long end;
    public final boolean snapToKeyFrame;

    public ClippingConfiguration(ClippingPropertiesBuilder builder) {
        this.start = builder.start;
        this.end = builder.end;
        this.snapToKeyFrame = builder.snapToKeyFrame;
    }
}
