package unnamed;

public final class ConfigHolder5 {
    public final TimelineRefresher config;

    /**
     * The int argument is ignored.
     */
    public ConfigHolder5(TimelineRefresher timelineRefresher, int i) {
        this.config = timelineRefresher;
    }
}
