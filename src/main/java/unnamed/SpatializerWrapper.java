package unnamed;

/**
 * The device's audio spatializer (an android.media.Spatializer from API 32), and whether it can
 * be used at all: supported is false when spatialization is off for this device.
 */
public final class SpatializerWrapper {
    public final Object spatializer;
    public final boolean supported;

    public SpatializerWrapper(Object spatializer, boolean supported) {
        this.spatializer = spatializer;
        this.supported = supported;
    }
}
