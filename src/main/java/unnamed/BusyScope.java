package unnamed;

/**
 * The scope a busy operation runs in.
 */
public final class BusyScope {
}
