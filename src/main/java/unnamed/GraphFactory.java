package unnamed;

/** Makes a camera pipe's graphs: from its backend, the backend's settings and the pipe settings. */
public final class GraphFactory {
    public final BackendHandle backend;
    public final TripleHolder backendSettings;
    public final PipeConfig config;

    public GraphFactory(BackendHandle backend, TripleHolder backendSettings, PipeConfig config) {
        this.backend = backend;
        this.backendSettings = backendSettings;
        this.config = config;
    }
}
