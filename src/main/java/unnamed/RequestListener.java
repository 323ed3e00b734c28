package unnamed;

/** Hears the start, success and failure of an image request. */
public interface RequestListener {
}
