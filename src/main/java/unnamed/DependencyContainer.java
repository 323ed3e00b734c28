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

    /** Every component registered under the type of ref. */
    default java.util.Set getDependencySet(TypeRef ref) {
        return setOf(DependencyKey.of(ref.type));
    }

    /** The component registered under the type of ref. */
    default Object getInstance(TypeRef ref) {
        return getDependency(ref.type);
    }

    /** A provider of the component registered for the class, asked when it is needed. */
    default ValueProvider getProvider(Class<?> type) {
        return getLazyProvider(TypeRef.of(type));
    }

    /** A provider of the component registered under the type of ref, asked when it is needed. */
    default ValueProvider getLazyProvider(TypeRef ref) {
        return () -> getInstance(ref);
    }

    /** A provider of every component registered under the type of ref. */
    default ValueProvider getProviderSet(TypeRef ref) {
        return () -> getDependencySet(ref);
    }
}
