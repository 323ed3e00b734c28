package unnamed;

/** Marks a collection or iterator that doesn't support changes (its remove() throws). */
public interface ReadOnlyMarker {
}
