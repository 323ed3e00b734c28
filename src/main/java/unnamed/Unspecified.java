package unnamed;

/**
 * A side of a requested image size that is left open: the image keeps its own size there.
 */
public final class Unspecified extends Dimension {
    public static final Unspecified INSTANCE = new Unspecified();

    private Unspecified() {
    }

    @Override
    public String toString() {
        return "Undefined";
    }
}
