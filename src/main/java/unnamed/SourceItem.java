package unnamed;

/**
 * An item of a source list; callers only null-check it.
 */
public final class SourceItem {
}
