package unnamed;

/**
 * Names a dependency by the class it is registered under.
 */
public final class DependencyKey {
    public final Class<?> type;

    private DependencyKey(Class<?> type) {
        this.type = type;
    }

    public static DependencyKey of(Class<?> type) {
        return new DependencyKey(type);
    }
}
