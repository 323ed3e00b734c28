package unnamed;

/**
 * The tags attached to a log statement: the value type of LogFields.tags.
 */
public final class LogTags {
}
