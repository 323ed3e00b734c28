package unnamed;

/**
 * The capture callbacks registered with a camera component.
 */
public final class CaptureCallbacks {
}
