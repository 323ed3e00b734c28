package unnamed;

import java.util.List;

/**
 * One page of a Sella shop as the shop endpoint returns it: the shop header, that page's listings,
 * the page number, the shop's total ad count and whether more pages follow.
 */
public final class ShopPage {
    public final ShopProfile shop;
    public final List items;
    public final int page;
    public final int count;
    public final boolean hasMore;

    public ShopPage(ShopProfile shop, List items, int page, int count, boolean hasMore) {
        this.shop = shop;
        this.items = items;
        this.page = page;
        this.count = count;
        this.hasMore = hasMore;
    }
}
