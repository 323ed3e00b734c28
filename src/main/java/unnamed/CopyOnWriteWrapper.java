/*
 * Builder for extendable messages that freezes the extension set before the superclass builds the
 * message and, on copy-on-write, gives the new instance its own copy of that set.
 */
package unnamed;

public final class CopyOnWriteWrapper extends MessageBuilder {
    public CopyOnWriteWrapper(Delegate delegate) {
        super(delegate);
    }

    @Override
    public final Delegate buildPartial() {
        if (!((ExtendableMessage) this.instance).hasExtensions()) {
            return (ExtendableMessage) this.instance;
        }
        ExtendableMessage instance = (ExtendableMessage) this.instance;
        // The set is made immutable before delegating, so the built message does not carry a set
        // that later builder calls could still change; without extensions the instance is returned
        // as is.
        instance.extensions.makeImmutable();
        return (ExtendableMessage) super.buildPartial();
    }

    @Override
    public final LazyMessage build() {
        if (!((ExtendableMessage) this.instance).hasExtensions()) {
            return (ExtendableMessage) this.instance;
        }
        ExtendableMessage instance = (ExtendableMessage) this.instance;
        instance.extensions.makeImmutable();
        return (ExtendableMessage) super.buildPartial();
    }

    @Override
    public final void copyOnWrite() {
        super.copyOnWrite();
        Delegate instance = this.instance;
        // The shared EMPTY sentinel is left in place, while any other set is cloned so the old and
        // new instances stop sharing it.
        if (((ExtendableMessage) instance).extensions != EmptyLazy.EMPTY) {
            ExtendableMessage instance2 = (ExtendableMessage) instance;
            instance2.extensions = instance2.extensions.clone();
        }
    }
}
