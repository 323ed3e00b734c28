package unnamed;

/**
 * A three-argument function. The callers and implementers name its one method differently; every
 * name leads to the others, so an implementer overrides exactly one and any call reaches it.
 */
public interface ErrorCallback {
    default Object invoke(Object a, Object b, Object c) {
        return handleCompletion(a, b, c);
    }

    default Object handleCompletion(Object a, Object b, Object c) {
        return onResult(a, b, c);
    }

    default Object onResult(Object a, Object b, Object c) {
        return onCompleted(a, b, c);
    }

    default Object onCompleted(Object a, Object b, Object c) {
        return commit(a, b, c);
    }

    default Object commit(Object a, Object b, Object c) {
        return invoke(a, b, c);
    }
}
