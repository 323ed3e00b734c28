package unnamed;

public final class WrappedCallback extends BaseController {
    public WrappedCallback(ControllerConfig controllerConfig) {
        super(controllerConfig);
    }
}
