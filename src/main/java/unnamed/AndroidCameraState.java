package unnamed;

/** The state machine of one camera device while it is opened, used and closed. */
public interface AndroidCameraState {
}
