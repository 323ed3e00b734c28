package unnamed;

/**
 * A pool of reusable instances holding at most maxPoolSize of them; not thread-safe.
 */
public class InstancePool {
    private final Object[] pool;
    private int poolSize;
    public final int kind;

    public InstancePool(int maxPoolSize) {
        this(maxPoolSize, 0);
    }

    public InstancePool(int maxPoolSize, int kind) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
        this.kind = kind;
    }

    /** A pooled instance, or null when the pool is empty. */
    public Object acquire() {
        if (this.poolSize <= 0) {
            return null;
        }
        int last = this.poolSize - 1;
        Object instance = this.pool[last];
        this.pool[last] = null;
        this.poolSize--;
        return instance;
    }

    /** Puts the instance back; false when the pool is full. */
    public boolean release(Object instance) {
        for (int i = 0; i < this.poolSize; i++) {
            if (this.pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (this.poolSize < this.pool.length) {
            this.pool[this.poolSize] = instance;
            this.poolSize++;
            return true;
        }
        return false;
    }
}
