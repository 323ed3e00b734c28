package unnamed;

import java.util.ArrayList;

/**
 * Contacts matched to app users, read from the cache, and whether the cache should be refreshed.
 */
public final class ContactMatchResult {
    public final ArrayList items;
    public final boolean needsRefresh;

    public ContactMatchResult(ArrayList items, boolean needsRefresh) {
        this.items = items;
        this.needsRefresh = needsRefresh;
    }
}
