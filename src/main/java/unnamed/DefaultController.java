package unnamed;

/**
 * Adds no members; construction passes the config straight to BaseController.
 */
public final class DefaultController
        extends BaseController {
    public DefaultController(ControllerConfig controllerConfig) {
        super(controllerConfig);
    }
}
