/*
 * Callback contract where only handle must be implemented; every other method has a default. The
 * default onDispatch ignores its listener and flag and forwards straight to handle.
 */
package unnamed;

public interface RequestHandler {
    void handle(SurfaceRequest request);

    default ListenerRegistry getPolicy() { return StreamInfo.ACTIVE_HOLDER; }
    /**
     * Makes a new ValueTask(false) on every call, while the other two getters return shared
     * constants.
     */
    default ListenerRegistry getFallback() { return new ValueTask(false); }
    default ListenerRegistry getDefaultState() { return ValueTask.EMPTY; }
    default void onChanged(int value) {}
    default boolean isEnabled() { return true; }
    default RequestResult createRequest(int mode, CameraInfo cameraInfo) { return RequestResult.DEFAULT; }
    default void onDispatch(SurfaceRequest request, TaskListener listener, boolean flag) {
        handle(request);
    }
    default ResponseResult createResponse(int mode, CameraInfo cameraInfo) { return ResponseResult.DEFAULT; }
}
