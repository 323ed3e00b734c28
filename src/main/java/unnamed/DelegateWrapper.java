/*
 * A MessageBuilder that adds nothing beyond passing its Delegate to the parent constructor.
 */
package unnamed;

public final class DelegateWrapper extends MessageBuilder {
    public DelegateWrapper(Delegate delegate) {
        super(delegate);
    }
}
