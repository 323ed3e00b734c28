package unnamed;

/**
 * A continuation ResumableContinuation8 keeps across a suspension; the frame uses no members of it.
 */
public final class ContextualContinuation {
}
