package unnamed;

/**
 * Gives the entry used when no type is asked for.
 */
public interface DefaultEntrySource {
    TypedEntry defaultResult();
}
