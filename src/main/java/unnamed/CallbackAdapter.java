package unnamed;

/**
 * Adds nothing to MessageBuilder. It only passes its config through.
 */
public final class CallbackAdapter extends MessageBuilder {
    public CallbackAdapter(Delegate controllerConfig) {
        super(controllerConfig);
        this.kind = 0;
        this.target = null;
    }

    /** Callback role: the kind and the StateCallback it passes changes to. */
    public final int kind;
    public final StateCallback target;

    public CallbackAdapter(int kind, StateCallback target) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
