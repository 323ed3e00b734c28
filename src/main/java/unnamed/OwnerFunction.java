package unnamed;

/**
 * A suspending function of one value: resume answers its result, or a suspension marker and then
 * resumes continuation with the result later.
 */
public interface OwnerFunction {
    Object resume(Object input, Continuation continuation);
}
