package unnamed;

/** The stored entry a repository load works on, held by its continuation while it waits. */
public final class StoredEntry {
}
