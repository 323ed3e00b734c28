/*
 * Passes a ControllerConfig straight to the MessageBuilder constructor and adds nothing of its
 * own.
 */
package unnamed;

public final class WrappedCallback extends MessageBuilder {
    public WrappedCallback(ControllerConfig controllerConfig) {
        super(controllerConfig);
    }
}
