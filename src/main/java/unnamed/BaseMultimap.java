package unnamed;

/**
 * Root type of the read-only multimaps; Multimap extends it.
 */
public interface BaseMultimap {
}
