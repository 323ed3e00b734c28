/*
 * Job child that, on any error, asks its Dispatcher to dispatch the target Job with the unit
 * value. The cause is ignored and isActive always reports false.
 */
package unnamed;

public final class ErrorPropagator extends AbstractJobChild {
    public final Job target;
    public final Dispatcher dispatcher;

    public ErrorPropagator(Job target, Dispatcher dispatcher) {
        super();
        this.target = target;
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void handleError(Throwable cause) {
        this.dispatcher.dispatch(this.target, KotlinUnit.INSTANCE);
    }
}
