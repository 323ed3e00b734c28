package unnamed;

/**
 * Focus and metering of a use-case graph.
 */
public final class CameraFocusController {
}
