package unnamed;

/**
 * A function of one value that returns a result.
 *
 * <p>Implementations name their one method in different ways; each method here passes the call on
 * to the next one in a ring, so whichever method an implementation overrides answers every call.
 */
public interface ResultCallback9 {
    default Object invoke(Object a) {
        return apply(a);
    }

    default Object apply(Object a) {
        return onResult(a);
    }

    default Object onResult(Object a) {
        return accept(a);
    }

    default Object accept(Object a) {
        return test(a);
    }

    default Object test(Object a) {
        return dispatch(a);
    }

    default Object dispatch(Object a) {
        return b(a);
    }

    default Object b(Object a) {
        return onToggle(a);
    }

    default Object onToggle(Object a) {
        return onLoadFinished(a);
    }

    default Object onLoadFinished(Object a) {
        return onListLoaded(a);
    }

    default Object onListLoaded(Object a) {
        return onGiftSelected(a);
    }

    default Object onGiftSelected(Object a) {
        return onEvent(a);
    }

    default Object onEvent(Object a) {
        return onCancelled(a);
    }

    default Object onCancelled(Object a) {
        return handleResult(a);
    }

    default Object handleResult(Object a) {
        return handle(a);
    }

    default Object handle(Object a) {
        return format(a);
    }

    default Object format(Object a) {
        return computeValue(a);
    }

    default Object computeValue(Object a) {
        return buildView(a);
    }

    default Object buildView(Object a) {
        return buildPanel(a);
    }

    default Object buildPanel(Object a) {
        return bind(a);
    }

    default Object bind(Object a) {
        return deliver(a);
    }

    default Object deliver(Object a) {
        return invokeSuspend(a);
    }

    default Object invokeSuspend(Object a) {
        return createPanel(a);
    }

    default Object createPanel(Object a) {
        return invoke(a);
    }

    /** A count changed to value: passed to the function like any other call. */
    default void notifyChanged(int value) {
        invoke(value);
    }
}
