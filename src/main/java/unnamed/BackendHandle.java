package unnamed;

/** The camera backend a pipe talks to. */
public final class BackendHandle {
}
