package unnamed;

/**
 * Key a segmenter's shared model source is looked up by: the options it was made with.
 */
public final class KeyRequest {
    public final KeyParameters params;

    public KeyRequest(KeyParameters params) {
        this.params = params;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyRequest && ((KeyRequest) other).params.kind == params.kind;
    }

    @Override
    public int hashCode() {
        return params.kind;
    }
}
