/*
 * Immutable record of one gift: its sender, gift name and code, quantity, net amount in cents,
 * status, note and an optional live title, all keyed by a numeric id. equals and hashCode both
 * cover all nine fields, so two records match only when every field matches, and toString prints
 * the same nine.
 */
package unnamed;

public final class EarningsGift {
    public final CallerInfo sender;
    public final long netCents;
    public final String status;
    public final String gift;
    public final String giftCode;
    public final String liveTitle;

    /**
     * Stores each argument as given with no checks; sender, gift, giftCode, status and note must
     * be non-null for equals, which calls equals on them directly, while liveTitle alone is
     * compared through Intrinsics.areEqual instead.
     */
    public EarningsGift(long id, CallerInfo sender, String gift, String giftCode, int quantity, long netCents, String status, String note, String liveTitle) {
        this.id = id;
        this.sender = sender;
        this.gift = gift;
        this.giftCode = giftCode;
        this.quantity = quantity;
        this.netCents = netCents;
        this.status = status;
        this.note = note;
        this.liveTitle = liveTitle;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31 plus sender's hash, multiplies that by 31, then folds in
        // gift, giftCode and quantity in that order through combineStringHash with multiplier 31.
        int partial = StringHelpers.combineStringHash(this.quantity, StringHelpers.combineStringHash(StringHelpers.combineStringHash((this.sender.hashCode() + (Long.hashCode(this.id) * 31)) * 31, this.gift, 31), this.giftCode, 31), 31);
        int hash = StringHelpers.combineStringHash(StringHelpers.combineStringHash(DrawableFactory.hashStep(partial, 31, this.netCents), this.status, 31), this.note, 31);
        String str = this.liveTitle;
        // liveTitle is added last and contributes 0 when null.
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EarningsGift) {
                EarningsGift earningsGift = (EarningsGift) obj;
                if (this.id != earningsGift.id || !this.sender.equals(earningsGift.sender) || !this.gift.equals(earningsGift.gift) || !this.giftCode.equals(earningsGift.giftCode) || this.quantity != earningsGift.quantity || this.netCents != earningsGift.netCents || !this.status.equals(earningsGift.status) || !this.note.equals(earningsGift.note) || !Intrinsics.areEqual(this.liveTitle, earningsGift.liveTitle)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EarningsGift(id=");
        sb.append(this.id);
        sb.append(", from=");
        sb.append(this.sender);
        Registry.appendFields(sb, ", gift=", this.gift, "", this.giftCode);
        sb.append(", qty=");
        sb.append(this.quantity);
        sb.append(", netCents=");
        sb.append(this.netCents);
        sb.append(", status=");
        sb.append(this.status);
        Registry.appendFields(sb, "", this.note, ", liveTitle=", this.liveTitle);
        sb.append(")");
        return sb.toString();
    }

    public final long id;
    public final int quantity;
    public final String note;
}
