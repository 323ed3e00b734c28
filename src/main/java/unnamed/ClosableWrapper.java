/*
 * Wraps a BaseFragment2 as a CloseAction; close only dereferences the source, so it throws
 * NullPointerException when source is null.
 */
package unnamed;

public final class ClosableWrapper implements CloseAction {
    public final BaseFragment2 source;

    public ClosableWrapper(BaseFragment2 source) {
        this.source = source;
    }

    @Override
    public final void close() {
        source.getClass();
    }
}
