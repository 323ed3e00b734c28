package unnamed;

/**
 * Where a player event belongs: the window index (primary) and the media period id (secondary,
 * null for the window as a whole) that a listener is told with each event.
 */
public final class SessionKeys {
    public final int primary;
    public final Object secondary;

    public SessionKeys(int primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
