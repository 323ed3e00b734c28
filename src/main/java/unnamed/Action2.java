package unnamed;

/**
 * A function of no values that returns a result.
 *
 * <p>Implementations name their one method in different ways; each method here passes the call on
 * to the next one in a ring, so whichever method an implementation overrides answers every call.
 */
public interface Action2 {
    default Object invoke() {
        return run();
    }

    default Object run() {
        return execute();
    }

    default Object execute() {
        return call();
    }

    default Object call() {
        return get();
    }

    default Object get() {
        return create();
    }

    default Object create() {
        return build();
    }

    default Object build() {
        return resolve();
    }

    default Object resolve() {
        return report();
    }

    default Object report() {
        return render();
    }

    default Object render() {
        return getOptions();
    }

    default Object getOptions() {
        return dispatch();
    }

    default Object dispatch() {
        return createViews();
    }

    default Object createViews() {
        return compute();
    }

    default Object compute() {
        return apply();
    }

    default Object apply() {
        return dismiss();
    }

    default Object dismiss() {
        return invoke();
    }
}
