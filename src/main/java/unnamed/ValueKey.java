package unnamed;

/**
 * The name of a numeric value stored on a clip's adjustments.
 */
public final class ValueKey {
    public final String name;

    public ValueKey(String name) {
        this.name = name;
    }
}
