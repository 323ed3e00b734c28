package unnamed;

/**
 * Options an entry is made with; no option is read yet.
 */
public final class EntryOptions {
}
