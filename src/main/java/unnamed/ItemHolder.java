package unnamed;

import java.util.ArrayList;

/**
 * Mutable holder for a list of items.
 */
public final class ItemHolder {
    /**
     * The reference never changes; only the list contents can be altered.
     */
    public final ArrayList items = new ArrayList();
}
