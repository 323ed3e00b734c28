package unnamed;

/**
 * A camera use case's config, and the keys of the options every use-case config has.
 */
public interface Request {
    /** How strongly the use case holds on to its surface when the camera must drop one. */
    OptionKey PRIORITY = new OptionKey("camerax.core.useCase.surfaceOccupancyPriority");
    /** Whether the use case is on. */
    OptionKey ENABLED = new OptionKey("camerax.core.useCase.enabled");
    /** How many images may be in flight at once. */
    OptionKey MAX_IMAGES = new OptionKey("camerax.core.useCase.maxImages");
    /** What kind of capture the use case makes (a CaptureMode). */
    OptionKey CAPTURE_MODE = new OptionKey("camerax.core.useCase.captureType");
}
