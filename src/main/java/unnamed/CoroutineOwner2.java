package unnamed;

/**
 * An object whose suspending work is resumed through a continuation: each call re-enters the
 * state machine with the continuation that holds its saved state.
 */
public interface CoroutineOwner2 {
    Object resume(ContextualCoroutine continuation);

    Object execute(int step, ContextualCoroutine continuation);
}
