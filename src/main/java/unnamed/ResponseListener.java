package unnamed;

/** Receives the captured image of a still-capture request. */
public interface ResponseListener {
}
