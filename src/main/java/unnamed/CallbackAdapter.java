package unnamed;

/**
 * Adds nothing to BaseController. It only passes its config through.
 */
public final class CallbackAdapter extends BaseController {
    public CallbackAdapter(ControllerConfig controllerConfig) {
        super(controllerConfig);
    }
}
