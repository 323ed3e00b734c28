package unnamed;

/**
 * A suspending requester: run starts the request in the given mode and returns its result, or the
 * suspended marker when completion will receive it later.
 */
public interface CoroutineOwner {
    Object run(int mode, ContextualCoroutine completion);
}
