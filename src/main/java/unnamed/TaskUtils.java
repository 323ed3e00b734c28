package unnamed;

/**
 * A log record type, registered with its encoder (TaskUtilsEncoder) in the log encoder registry; the
 * registration uses no members of it.
 */
public final class TaskUtils {
}
