/*
 * Abstract base for Placeholder nodes whose constructor passes null for both NodeBase constructor
 * arguments.
 */
package unnamed;

public abstract class AbstractPlaceholderBase extends NodeBase implements Placeholder {
    protected AbstractPlaceholderBase() {
        super(null, null);
    }
}
