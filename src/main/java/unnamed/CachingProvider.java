package unnamed;

/**
 * Wraps a provider so that its value is made once and then kept. The first get() under the lock
 * asks kind and stores the answer; later calls return the stored instance.
 */
public final class CachingProvider implements ValueSupplier {
    /** Marks instance as not made yet. */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public ValueSupplier kind;

    /**
     * Returns provider wrapped so that it is asked at most once; a provider that already caches
     * is returned as it is.
     */
    public static ValueSupplier of(ValueSupplier provider) {
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        if (provider instanceof CachingProvider) {
            return provider;
        }
        CachingProvider caching = new CachingProvider();
        caching.kind = provider;
        return caching;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = kind.get();
                    instance = result;
                    // The value is kept, so the source is no longer needed.
                    kind = null;
                }
            }
        }
        return result;
    }
}
