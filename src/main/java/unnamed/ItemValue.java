/*
 * An activity item wrapping one ActivityNotification. toString prints Item(item=...), and equality
 * and hashing delegate to the wrapped item, which must be non-null.
 */
package unnamed;

public final class ItemValue extends ActivityItem {
    public final ActivityNotification item;

    public ItemValue(ActivityNotification item){
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Item(item=" + this.item + ")";
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ItemValue && this.item.equals(((ItemValue) other).item);
    }
}
