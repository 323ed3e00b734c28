package unnamed;

import java.util.AbstractList;

/** A list that is either open to changes or frozen, as set at construction. */
public abstract class FreezableList extends AbstractList {
    public final boolean mutable;

    protected FreezableList(boolean mutable) {
        this.mutable = mutable;
    }
}
