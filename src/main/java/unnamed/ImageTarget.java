package unnamed;

/** Where an image request delivers its result (a view or a callback). */
public interface ImageTarget {
}
