package unnamed;

/**
 * Something that finishes once, well or with a failure.
 */
public interface Completable {
}
