package unnamed;

import java.util.List;

/**
 * One capture request as configured: its output surfaces (a), options (b), template type (c, -1:
 * none), capture callbacks (d) and tags (e).
 */
public final class ha0 {
    /** The clockwise rotation (degrees) of a still capture. */
    public static final CameraOption f = new CameraOption("camerax.core.captureConfig.rotation", Integer.class, null);

    public final List a;
    public final CameraOptionBundle b;
    public final int c;
    public final List d;
    public final p65 e;

    public ha0(List surfaces, CameraOptionBundle options, int templateType, List callbacks, p65 tags) {
        this.a = surfaces;
        this.b = options;
        this.c = templateType;
        this.d = callbacks;
        this.e = tags;
    }
}
