/*
 * Immutable value of eight gift fields: id, name, emoji, coins, tier, animation, combo and color.
 * equals, hashCode and toString each use all eight fields. The four String fields must be non-null
 * for equals and hashCode to work.
 */
package unnamed;

public final class LiveGift {
    public final String id;
    public final String name;
    public final String emoji;
    public final int coins;
    public final int tier;
    public final String animation;
    public final boolean combo;
    public final int color;

    public LiveGift(String id, String name, String emoji, int coins, int tier,
                    String animation, boolean combo, int color) {
        this.id = id;
        this.name = name;
        this.emoji = emoji;
        this.coins = coins;
        this.tier = tier;
        this.animation = animation;
        this.combo = combo;
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LiveGift)) return false;
        LiveGift that = (LiveGift) other;
        // Equality needs all eight fields to match. The String fields are dereferenced on this
        // side, so a null id, name, emoji or animation here throws NullPointerException.
        return this.id.equals(that.id)
                && this.name.equals(that.name)
                && this.emoji.equals(that.emoji)
                && this.coins == that.coins
                && this.tier == that.tier
                && this.animation.equals(that.animation)
                && this.combo == that.combo
                && this.color == that.color;
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields, in the same order as equals, with the usual 31 multiplier,
        // so equal gifts hash equally. Changing the fields used by one method but not the other
        // breaks hashed collections.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + emoji.hashCode();
        result = 31 * result + coins;
        result = 31 * result + tier;
        result = 31 * result + animation.hashCode();
        result = 31 * result + Boolean.hashCode(combo);
        result = 31 * result + color;
        return result;
    }

    @Override
    public String toString() {
        return "LiveGift(id=" + id + ", name=" + name + ", emoji=" + emoji
                + ", coins=" + coins + ", tier=" + tier + ", animation=" + animation
                + ", combo=" + combo + ", color=" + color + ")";
    }
}
