package unnamed;

/**
 * Base of the wrappers (BaseWrapper); subclasses hold what they wrap.
 */
public abstract class AbstractBase {
}
