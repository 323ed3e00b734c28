package unnamed;

/** Reads bytes in a suspending call; the continuation receives the result. */
public interface BytesOwner {
    Object readBytes(Object source, Object target, ContextualCoroutine continuation);
}
