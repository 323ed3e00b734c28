package unnamed;

public final class ErrorPropagator extends AbstractJobChild {
    public final hl2 target;
    public final Dispatcher dispatcher;

    public ErrorPropagator(hl2 target, Dispatcher dispatcher) {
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
