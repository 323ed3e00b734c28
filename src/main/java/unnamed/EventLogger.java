package unnamed;

/** The event logger a player control hands out to those that record its events. */
public interface EventLogger {
}
