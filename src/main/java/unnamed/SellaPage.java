/*
 * Holds one page of listing results together with an ok flag and paging counters. The constructor
 * stores the values as given and does not check that page, pages, total and hasMore agree with
 * each other.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of listings.
 */
public final class SellaPage {
    public final boolean ok;
    public final ArrayList listings;
    public final int page;
    public final int pages;
    public final int total;
    public final boolean hasMore;

    public SellaPage(boolean ok, ArrayList listings, int page, int pages, int total, boolean hasMore) {
        this.ok = ok;
        this.listings = listings;
        this.page = page;
        this.pages = pages;
        this.total = total;
        this.hasMore = hasMore;
    }



    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SellaPage)) return false;
        SellaPage that = (SellaPage) other;
        if (this.ok != that.ok) return false;
        // listings is compared with its own equals, so two pages are equal only when their lists
        // hold equal elements in the same order. A null listings makes equals and hashCode throw
        // NullPointerException.
        if (!(this.listings.equals(that.listings))) return false;
        if (this.page != that.page) return false;
        if (this.pages != that.pages) return false;
        if (this.total != that.total) return false;
        if (this.hasMore != that.hasMore) return false;
        return true;
    }

    @Override
    public int hashCode() {
            // This combines the same six fields that equals compares, so equal pages always give
            // equal hashes.
            int result = Boolean.hashCode(ok);
            result = 31 * result + listings.hashCode();
            result = 31 * result + page;
            result = 31 * result + pages;
            result = 31 * result + total;
            result = 31 * result + Boolean.hashCode(hasMore);
            return result;
    }

    @Override
    public String toString() {
        return "SellaPage(ok=" + ok + ", listings=" + listings + ", page=" + page + ", pages=" + pages + ", total=" + total + ", hasMore=" + hasMore + ")";
    }
}
