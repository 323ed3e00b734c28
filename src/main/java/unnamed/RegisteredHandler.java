package unnamed;

/**
 * A handler registered in a dependency container; HandlerRegistry collects them all.
 */
public interface RegisteredHandler {
}
