package unnamed;

/**
 * A video renderer's decoder counters, as a lock: whoever updates them holds its monitor, so a
 * reader that synchronizes on it sees the counts complete.
 */
public final class Gate {
}
