package unnamed;

/**
 * Reads JSON from the source it was given; the default loader has no source.
 */
public final class JsonLoader {
    public final Object source;

    public JsonLoader(Object source) {
        this.source = source;
    }
}
