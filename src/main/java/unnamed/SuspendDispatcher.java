package unnamed;

/**
 * A suspending function of no values: dispatch answers its result, or a suspension marker and then
 * resumes continuation with the result later.
 */
public interface SuspendDispatcher {
    Object dispatch(Continuation continuation);
}
