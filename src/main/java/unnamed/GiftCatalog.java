package unnamed;

import java.util.List;

/** The TV gift sheet's catalogue: the viewer's credit balance, the credit rate and the gifts. */
public final class GiftCatalog {
    /** Credits left, or null when the server did not say. */
    public final Integer balance;
    /** Credits per shilling, or null when the server did not say. */
    public final Integer rate;
    /** LiveGift each, in the server's order. */
    public final List gifts;

    public GiftCatalog(Integer balance, Integer rate, List gifts) {
        this.balance = balance;
        this.rate = rate;
        this.gifts = gifts;
    }
}
