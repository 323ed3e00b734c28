package unnamed;

/** Failures of a component container. */
public final class DependencyErrors {
    private DependencyErrors() {
    }

    /** A component asked for a dependency it did not declare: throws with prefix + dependency + suffix. */
    public static void undeclared(Object dependency, String suffix, String prefix) {
        throw new IllegalArgumentException(prefix + dependency + suffix);
    }
}
