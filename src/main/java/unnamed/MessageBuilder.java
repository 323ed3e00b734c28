/*
 * Builds messages from an immutable default instance and a working instance derived from it.
 * buildPartial freezes the working instance in place and returns that same object. Because a
 * frozen instance can be shared with results and clones, edits are meant to go through ensureOpen,
 * which swaps in a fresh mutable copy first.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {
    public final Delegate defaultInstance;
    public Delegate instance;

    /** For subclasses that build no message. */
    protected MessageBuilder() {
        this.defaultInstance = null;
    }

    /**
     * A mutable default is rejected with a failure before any working instance is created.
     */
    public MessageBuilder(Delegate defaultContent) {
        this.defaultInstance = defaultContent;
        if (defaultContent.isMutable()) {
            Logger2.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = (Delegate) defaultContent.dynamicMethod(4, null);
    }

    /**
     * Returns the working instance itself, not a copy; once frozen, further calls return it
     * unchanged, and it stays shared with the builder until ensureOpen replaces it.
     */
    public Delegate buildPartial() {
        boolean mutable = this.instance.isMutable();
        Delegate current = this.instance;
        if (!mutable) {
            return current;
        }
        ResourceHolder.registry.getSchema(current.getClass()).makeImmutable(current);
        current.markImmutable();
        return this.instance;
    }

    public LazyMessage build() {
        return buildPartial();
    }

    /**
     * Merges the current contents into a fresh instance made from the default and then swaps it
     * in, leaving the frozen one untouched for anyone holding it.
     */
    public void copyOnWrite() {
        Delegate fresh = (Delegate) this.defaultInstance.dynamicMethod(4, null);
        Delegate current = this.instance;
        ResourceHolder.registry.getSchema(fresh.getClass()).mergeFrom(fresh, current);
        this.instance = fresh;
    }

    /** Copies the instance before an edit when the current one is frozen. */
    public final void ensureOpen() {
        if (!this.instance.isMutable()) {
            copyOnWrite();
        }
    }

    @Override
    public final Object clone() {
        // The copy and this builder end up sharing one frozen instance, so whichever edits first
        // through ensureOpen copies it.
        MessageBuilder copy = (MessageBuilder) this.defaultInstance.dynamicMethod(5, null);
        copy.instance = this.buildPartial();
        return copy;
    }
}
