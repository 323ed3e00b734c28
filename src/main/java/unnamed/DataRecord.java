package unnamed;

/** The record a repository load builds, held by its continuation while it waits. */
public final class DataRecord {
}
