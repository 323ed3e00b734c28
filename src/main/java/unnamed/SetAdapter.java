/*
 * Gives a CollectionView the Set interface, with equals and hashCode delegated to SetUtils' set
 * comparison and hashing.
 */
package unnamed;

import java.util.Set;

public final class SetAdapter extends CollectionView implements Set
{
    public SetAdapter(final int n, final Object o) {
        super(n, o);
    }

    @Override
    public final boolean equals(final Object o) {
        return SetUtils.setEquals(this, o);
    }

    @Override
    public final int hashCode() {
        return SetUtils.setHashCode(this);
    }
}
