package unnamed;

/**
 * A listener for a media source's events; {@link MediaSourceBase} keeps each one with the handler
 * it is called on.
 */
public interface MediaSourceEventListener {
}
