package unnamed;

/** Base of the events the camera layer reports to the app. */
public abstract class AppEvent {
}
