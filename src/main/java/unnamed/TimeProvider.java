package unnamed;

/**
 * A source of the current time, as {@link WallClock} reads it.
 */
public interface TimeProvider extends WallClock {
}
