package unnamed;

/** Answers a use case's request for a surface. */
public interface SurfaceRequestHandler {
    void onRequest(SurfaceRequest request);
}
