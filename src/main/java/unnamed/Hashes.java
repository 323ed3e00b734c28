package unnamed;

/**
 * Log records of segmenter options.
 */
public final class Hashes {
    private Hashes() {
    }

    /** The options record of a request: its mode. */
    public static Integer of(KeyRequest request) {
        return request.params.kind;
    }
}
