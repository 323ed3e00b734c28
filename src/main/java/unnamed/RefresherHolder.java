package unnamed;

public final class RefresherHolder {
    public final TimelineRefresher config;

    /**
     * The int argument is ignored.
     */
    public RefresherHolder(TimelineRefresher timelineRefresher, int i) {
        this.config = timelineRefresher;
    }
}
