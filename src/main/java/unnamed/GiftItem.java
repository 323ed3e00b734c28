/*
 * Value type for one gift row: two rows are equal only when all five fields match, and hashCode
 * and toString are built from the same fields in the same order.
 */
package unnamed;

/** One gift kind a Live received: how many, worth how many coins. */
public final class GiftItem {
    public final int qty;
    public final int coins;
    public final String id;
    public final String name;
    public final String emoji;

    public GiftItem(int qty, int coins, String id, String name, String emoji) {
        this.qty = qty;
        this.coins = coins;
        this.id = id;
        this.name = name;
        this.emoji = emoji;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GiftItem)) return false;
        GiftItem that = (GiftItem) other;
        return qty == that.qty && coins == that.coins && id.equals(that.id) && name.equals(that.name)
                && emoji.equals(that.emoji);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash: qty 2 and coins 5 give 2*31+5
        // = 67, then 67*31 plus the id's hash, and so on, wrapping on overflow.
        return (((qty * 31 + coins) * 31 + id.hashCode()) * 31 + name.hashCode()) * 31 + emoji.hashCode();
    }

    @Override
    public final String toString() {
        return "GiftItem(qty=" + qty + ", coins=" + coins + ", id=" + id + ", name=" + name + ", emoji=" + emoji + ")";
    }
}
