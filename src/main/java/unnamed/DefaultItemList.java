/*
 * Gives each instance its own Vector copy of DEFAULT_ITEMS, which the static initializer fills
 * once with KIND_1 to KIND_7 in order.
 */
package unnamed;

import java.util.Vector;

public final class DefaultItemList {
    public static final Vector<ItemKind> DEFAULT_ITEMS;
    /**
     * A copy, so changing items leaves DEFAULT_ITEMS and other instances untouched.
     */
    public final Vector<ItemKind> items = new Vector<>(DEFAULT_ITEMS);

    static {
        Vector<ItemKind> vector = new Vector<>();
        DEFAULT_ITEMS = vector;
        vector.addElement(ItemKind.KIND_1);
        vector.addElement(ItemKind.KIND_2);
        vector.addElement(ItemKind.KIND_3);
        vector.addElement(ItemKind.KIND_4);
        vector.addElement(ItemKind.KIND_5);
        vector.addElement(ItemKind.KIND_6);
        vector.addElement(ItemKind.KIND_7);
    }
}
