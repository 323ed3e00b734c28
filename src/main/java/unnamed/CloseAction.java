package unnamed;

/** Something to run when a resource is closed. */
public interface CloseAction {
    void close();
}
