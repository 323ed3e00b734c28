/*
 * Abstract pool of PoolEntry slots handed out round-robin under the object's lock, with an
 * optional RateLimiter told of each acquire and release. The untyped pool field starts as the
 * constructor's factory and becomes an entry array on first acquire. limiter may hold a packet
 * writer or a RateLimiter, and only the latter is adjusted. createEntry and createEntryArray throw
 * UnsupportedOperationException here, so acquire works only in a subclass that overrides them.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectPool {
    public Object pool;
    public int inUse;
    public Object limiter;
    public int nextIndex;
    /** The PES encoder of a single-stream packetizer (a PesEncoder), or null. */
    public Object encoder;

    public ObjectPool(final int initialSize, final Object factory) {
        this.pool = factory;
        this.inUse = initialSize;
        // A packetizer over a transport-stream layout writes its samples with a TS writer.
        this.limiter = factory instanceof SrtConfig ? new PacketWriter((SrtConfig) factory) : null;
        // A packetizer of one elementary stream (a Limiter) writes PES packets on its PID.
        this.encoder = factory instanceof Limiter ? new PesEncoder() : null;
        // For example, initialSize 1316 gives nextIndex 7 by integer division (1316 / 188), and
        // any size under 188 gives 0.
        this.nextIndex = this.inUse / 188;
    }

    /** Sets the packet size limit; each chunk then holds size / 188 transport-stream packets. */
    public void setPacketSize(int size) {
        this.inUse = size;
        this.nextIndex = size / 188;
    }

    /** A packetizer keeps no pool entries. */
    public PoolEntry createEntry() {
        throw new UnsupportedOperationException("no pool entries");
    }

    public PoolEntry[] createEntryArray() {
        throw new UnsupportedOperationException("no pool entries");
    }

    public PoolEntry acquire() {
        PoolEntry entry;
        RateLimiter limiter;
        synchronized(this) {
            // Anything other than an entry array, such as the constructor's factory, is replaced
            // by a fresh array from createEntryArray.
            PoolEntry[] pool = this.pool instanceof PoolEntry[] ? (PoolEntry[])this.pool : null;
            if (pool == null) {
                pool = this.createEntryArray();
                this.pool = pool;
            } else if (this.inUse >= pool.length) {
                this.pool = pool = Arrays.copyOf(pool, pool.length * 2);
            }
            int i = this.nextIndex;

            // Round-robin scan: empty slots are filled, the index wraps to 0 at the end, and the
            // loop exits only when an entry's tryAcquire succeeds. nextIndex then points just past
            // that entry.
            while(true) {
                entry = pool[i];
                if (entry == null) {
                    entry = this.createEntry();
                    pool[i] = entry;
                }

                ++i;
                if (i >= pool.length) {
                    i = 0;
                }

                if (entry.tryAcquire(this)) {
                    this.nextIndex = i;
                    ++this.inUse;
                    limiter = this.rateLimiter();
                    break;
                }
            }
        }

        // The limiter is adjusted outside the lock, after the count has changed.
        if (limiter != null) {
            limiter.adjust(1);
        }

        return entry;
    }

    public abstract Object readFrom(AudioFrame2 frame, FlowSink sink, Continuation continuation);

    public abstract void trim(boolean flag);

    public void release(PoolEntry entry) {
        RateLimiter limiter;
        Continuation[] waiters;
        synchronized(this) {
            // When the last entry is returned, the next scan restarts from slot 0.
            int remaining = --this.inUse;
            limiter = this.rateLimiter();
            if (remaining == 0) {
                this.nextIndex = 0;
            }

            waiters = entry.detach(this);
        }

        // Waiters returned by detach are resumed with Unit outside the lock, and then the limiter
        // drops by 1.
        for (int i = 0; i < waiters.length; ++i) {
            Continuation waiter = waiters[i];
            if (waiter != null) {
                waiter.resumeWith(KotlinUnit.INSTANCE);
            }
        }

        if (limiter != null) {
            limiter.adjust(-1);
        }
    }

    /**
     * Lazily creates a RateLimiter (1, Integer.MAX_VALUE, drop oldest) seeded with the current
     * count. It is stored only if limiter is still null, so while limiter holds another object,
     * each call returns a new, unstored RateLimiter.
     */
    public RateLimiter getBuffer() {
        synchronized(this) {
            RateLimiter limiter = this.rateLimiter();
            if (limiter == null) {
                int initial = this.inUse;
                OverflowPolicy overflow = OverflowPolicy.DROP_OLDEST;
                limiter = new RateLimiter(1, Integer.MAX_VALUE, overflow);
                limiter.setInitial(initial);
                if (this.limiter == null) {
                    this.limiter = limiter;
                }
            }

            return limiter;
        }
    }

    /**
     * Uses the same derivation as setPacketSize: nextIndex is the size divided by 188.
     */
    public void reset(int initialSize) {
        this.inUse = initialSize;
        this.nextIndex = initialSize / 188;
    }

    public ObjectPool() {}

    /**
     * Only a RateLimiter in the field counts; a packet writer or null yields null.
     */
    private RateLimiter rateLimiter() {
        return this.limiter instanceof RateLimiter ? (RateLimiter) this.limiter : null;
    }
}
