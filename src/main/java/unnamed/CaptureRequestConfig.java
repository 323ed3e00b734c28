package unnamed;

import java.util.List;

/**
 * One capture request as configured: its output surfaces, options, template type (-1: none),
 * capture callbacks and tags.
 */
public final class CaptureRequestConfig {
    /** The clockwise rotation (degrees) of a still capture. */
    public static final CameraOption OPTION_ROTATION = new CameraOption("camerax.core.captureConfig.rotation", Integer.class, null);

    public final List surfaces;
    public final CameraOptionBundle options;
    public final int templateType;
    public final List callbacks;
    public final TagBundle tags;

    public CaptureRequestConfig(List surfaces, CameraOptionBundle options, int templateType, List callbacks, TagBundle tags) {
        this.surfaces = surfaces;
        this.options = options;
        this.templateType = templateType;
        this.callbacks = callbacks;
        this.tags = tags;
    }
}
