package unnamed;

/**
 * Adds nothing to AbstractBase; subclasses inherit its members directly.
 */
public abstract class BaseWrapper extends AbstractBase {
}
