package unnamed;

/**
 * Marks the constructors that fill in default arguments; no instance is made, callers pass null.
 */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
