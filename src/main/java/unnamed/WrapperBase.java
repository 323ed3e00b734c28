package unnamed;

/** Base of the wrappers that pass everything on to the value they wrap. */
public abstract class WrapperBase {
    public final WrappedValue delegate;

    public WrapperBase(WrappedValue delegate) {
        this.delegate = delegate;
    }
}
