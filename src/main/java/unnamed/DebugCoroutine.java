package unnamed;

/** Names the artificial "_COROUTINE" frames added to recovered coroutine stack traces. */
public final class DebugCoroutine {
    private DebugCoroutine() {
    }
}
