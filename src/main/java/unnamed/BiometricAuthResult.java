/*
 * Holds one TimelineRefresher as config, fixed from construction on.
 */
package unnamed;

public final class BiometricAuthResult {
    public final TimelineRefresher config;

    /**
     * The int argument is ignored.
     */
    public BiometricAuthResult(TimelineRefresher timelineRefresher, int i) {
        this.config = timelineRefresher;
    }
}
