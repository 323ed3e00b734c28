package unnamed;

/** A camera image that can be closed and unwrapped to the platform object under a class key. */
public interface ImageHandle extends AutoCloseable {
    /** The wrapped object of the key's class, or null when there is none. */
    Object unwrap(ClassKey classKey);

    @Override
    void close();
}
