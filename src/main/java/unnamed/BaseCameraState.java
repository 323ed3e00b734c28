package unnamed;

/** A camera's internal state (CameraStateClosing is one: closing, with the error that caused it). */
public abstract class BaseCameraState {
}
