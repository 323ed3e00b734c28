package unnamed;

/**
 * Adds no members; construction passes the config straight to MessageBuilder.
 */
public final class DefaultController
        extends MessageBuilder {
    public DefaultController(Delegate controllerConfig) {
        super(controllerConfig);
    }
}
