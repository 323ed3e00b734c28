package unnamed;

/** Process-wide camera settings: the refresher told about camera info changes (the last one set wins). */
public final class GlobalConfig {
    public static TimelineRefresher refresher;

    private GlobalConfig() {
    }
}
