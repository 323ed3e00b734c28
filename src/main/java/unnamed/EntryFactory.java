package unnamed;

/**
 * Makes an entry of the given type with the given options.
 */
public interface EntryFactory {
    TypedEntry newResult(EntryType type, EntryOptions options);
}
