package unnamed;

/** A registration that can be undone; dispose may be called more than once. */
public interface DisposableHandle {
    void dispose();
}
