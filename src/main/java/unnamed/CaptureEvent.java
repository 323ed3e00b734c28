package unnamed;

/**
 * A finished camera capture request; ResultMapper case 13 only checks its type.
 */
public final class CaptureEvent {
}
