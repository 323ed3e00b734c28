/*
 * Holds a dependency graph. The constructor stores the host and the ring buffer, then builds one
 * ValueSupplier per numbered slot by passing this graph and the slot index to
 * StringHelpers.launchFutureFromSource. Slots 7 and 18 instead get a CachingProvider around a
 * SimplePool, and slot 4 is a bare SimplePool kept in pool. getContext reads the Context from the
 * host's module.
 */
package unnamed;

import android.content.Context;

public final class ComponentGraph {
    /**
     * Reference to this same graph, set first in the constructor.
     */
    public final ComponentGraph self;
    public final AudioPlayerHost wrapperHolder;
    public final LongRingBuffer ringBuffer;
   public final ValueSupplier provider0;
    public final ValueSupplier provider1;
    public final ValueSupplier provider2;
    public final ValueSupplier provider3;
    public final SimplePool pool;
    public final ValueSupplier provider5;
    public final ValueSupplier provider6;
    public final ValueSupplier factory7;

    public final ValueSupplier provider8;
    public final ValueSupplier provider9;
    public final ValueSupplier provider10;
    public final ValueSupplier provider11;
    public final ValueSupplier provider12;
    public final ValueSupplier provider13;
    public final ValueSupplier provider14;
    public final ValueSupplier provider15;

    public final ValueSupplier provider16;
    public final ValueSupplier provider17;
    public final ValueSupplier factory18;
    public final ValueSupplier provider19;
    public final ValueSupplier provider20;
    public final ValueSupplier provider21;
    public final ValueSupplier provider22;
    public final ValueSupplier provider23;

    /**
     * Each supplier is handed this graph while the constructor is still running. The assignment
     * order below therefore decides which fields are already set if a supplier reads the graph
     * before construction finishes.
     */
    public ComponentGraph(AudioPlayerHost wrapperHolder, LongRingBuffer ringBuffer) {
        this.self = this;
        this.wrapperHolder = wrapperHolder;
        this.ringBuffer = ringBuffer;
        this.provider1 = StringHelpers.launchFutureFromSource(this, 1);
        this.provider0 = StringHelpers.launchFutureFromSource(this, 0);
        this.provider5 = StringHelpers.launchFutureFromSource(this, 5);
        // The pool gets the graph, slot index 7 and the value 3, matching the pools for slots 18
        // and 4 below.
        SimplePool kind7 = new SimplePool(this, 7, 3);
        CachingProvider factory7 = new CachingProvider();
        // The cache starts at the UNINITIALIZED sentinel rather than null, and kind names the pool
        // that produces its value.
        factory7.instance = CachingProvider.UNINITIALIZED;
        factory7.kind = kind7;
        this.factory7 = factory7;
        this.provider8 = StringHelpers.launchFutureFromSource(this, 8);
        this.provider9 = StringHelpers.launchFutureFromSource(this, 9);
        this.provider10 = StringHelpers.launchFutureFromSource(this, 10);
        this.provider6 = StringHelpers.launchFutureFromSource(this, 6);
        this.provider12 = StringHelpers.launchFutureFromSource(this, 12);
        this.provider13 = StringHelpers.launchFutureFromSource(this, 13);
        this.provider11 = StringHelpers.launchFutureFromSource(this, 11);
        this.provider17 = StringHelpers.launchFutureFromSource(this, 17);
        this.provider16 = StringHelpers.launchFutureFromSource(this, 16);
        SimplePool kind18 = new SimplePool(this, 18, 3);
        CachingProvider factory18 = new CachingProvider();
        factory18.instance = CachingProvider.UNINITIALIZED;
        factory18.kind = kind18;
        this.factory18 = factory18;
        this.provider19 = StringHelpers.launchFutureFromSource(this, 19);
        this.provider15 = StringHelpers.launchFutureFromSource(this, 15);
        this.provider20 = StringHelpers.launchFutureFromSource(this, 20);
        this.provider14 = StringHelpers.launchFutureFromSource(this, 14);
        // Slot 4 has no providerN field; its pool is stored directly in pool.
        this.pool = new SimplePool(this, 4, 3);
        this.provider3 = StringHelpers.launchFutureFromSource(this, 3);
        this.provider2 = StringHelpers.launchFutureFromSource(this, 2);
        this.provider21 = StringHelpers.launchFutureFromSource(this, 21);
        this.provider22 = StringHelpers.launchFutureFromSource(this, 22);
        this.provider23 = StringHelpers.launchFutureFromSource(this, 23);
    }

    /**
     * The host's module must be a GraphModule, or the cast throws. The context is checked for
     * null before it is returned.
     */
    public final Context getContext() {
        Context context = ((GraphModule) this.wrapperHolder.module).context;
        ProvidesNullChecks.checkNonNull(context);
        return context;
    }
}
