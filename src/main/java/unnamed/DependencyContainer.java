package unnamed;

/**
 * Gives components the other components they depend on, by class.
 */
public interface DependencyContainer {
    /** The component registered for the class, or null when there is none. */
    Object getDependency(Class<?> type);

    /** Every component registered under the key: none, or the one getDependency gives. */
    default java.util.Set setOf(DependencyKey key) {
        Object component = getDependency(key.type);
        return component == null ? java.util.Collections.emptySet() : java.util.Collections.singleton(component);
    }
}
