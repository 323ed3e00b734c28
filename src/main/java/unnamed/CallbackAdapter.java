package unnamed;

/**
 * Adds nothing to MessageBuilder. It only passes its config through.
 */
public final class CallbackAdapter extends MessageBuilder {
    public CallbackAdapter(Delegate controllerConfig) {
        super(controllerConfig);
    }
}
