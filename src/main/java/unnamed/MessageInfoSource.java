package unnamed;

/** Tells whether message layouts can be looked up from this source. */
public interface MessageInfoSource {
    boolean supportsMessages();
}
