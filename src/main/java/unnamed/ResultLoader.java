package unnamed;

/**
 * A suspending load: returns the result, or COROUTINE_SUSPENDED and resumes the continuation later.
 */
public interface ResultLoader {
    Object load(Continuation continuation);
}
