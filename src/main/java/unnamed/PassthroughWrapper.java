/*
 * Adds nothing to WrapperBase; the constructor only forwards the delegate.
 */
package unnamed;

public final class PassthroughWrapper extends WrapperBase {

    public PassthroughWrapper(final WrappedValue delegate) {
        super(delegate);
    }
}
