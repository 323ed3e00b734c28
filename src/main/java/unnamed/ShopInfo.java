package unnamed;

/** The Sella shop a profile links to: its key, name and number of live ads. */
public final class ShopInfo {
    public final int activeAds;
    public final String key;
    public final String name;

    public ShopInfo(int activeAds, String key, String name) {
        this.activeAds = activeAds;
        this.key = key;
        this.name = name;
    }
}
