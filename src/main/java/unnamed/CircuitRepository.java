package unnamed;

/**
 * Loads circuits as a suspending call: load answers the result, or a suspension marker and then
 * resumes continuation with the result later.
 */
public interface CircuitRepository {
    Object load(boolean refresh, Continuation continuation);

    /** Calls repository's load (the form a resumed continuation re-enters through). */
    static Object load(CircuitRepository repository, boolean refresh, Continuation continuation) {
        return repository.load(refresh, continuation);
    }
}
