/*
 * Adapts AbstractSet so that the mutating methods behave by kind. Kind 1 throws
 * UnsupportedOperationException from every mutator. Other kinds defer to the inherited methods,
 * except removeAll, which goes to a helper chosen by kind.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;

/**
 * Set whose mutating operations depend on its kind; kind 1 is read-only.
 */
public abstract class GuardedAbstractSet extends AbstractSet {
    public final int kind;

    public GuardedAbstractSet(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public boolean add(Object obj) {
        // Other kinds fall through to the inherited add, clear and remove, which run on the
        // subclass's iterator and size.
        switch (kind) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.add(obj);
        }
    }

    public boolean addAll(Collection collection) {
        switch (kind) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.addAll(collection);
        }
    }

    public void clear() {
        switch (kind) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                super.clear();
                break;
        }
    }

    public boolean remove(Object obj) {
        switch (kind) {
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.remove(obj);
        }
    }

    /**
     * Kind 0 delegates to SetUtils, kind 2 to ByteBufferUtils, and any kind other than 0, 1 or 2
     * to ProfileParser.
     */
    public boolean removeAll(Collection collection) {
        switch (kind) {
            case 0:
                return SetUtils.removeAll(this, (Collection<?>) collection);
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                return ByteBufferUtils.removeAllFrom(this, collection);
            default:
                return ProfileParser.removeAll(this, collection);
        }
    }

    public boolean retainAll(Collection collection) {
        switch (kind) {
            case 0: {
                // The getClass call makes a null collection fail with NullPointerException before
                // the inherited retainAll iterates.
                collection.getClass();
                return super.retainAll(collection);
            }
            case 1: {
                throw new UnsupportedOperationException();
            }
            case 2: {
                collection.getClass();
                return super.retainAll(collection);
            }
            default: {
                collection.getClass();
                return super.retainAll(collection);
            }
        }
    }
}
