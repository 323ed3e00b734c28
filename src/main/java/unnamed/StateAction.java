/*
 * Holds the arguments for rebuilding a StreamSharingUseCase and runs the rebuild when a media pick
 * arrives. The rebuild clears the use case and applies a configuration built from the stored
 * address, token, request and both callbacks. It then announces the reset and updates every handle
 * in the use case's registry.
 */
package unnamed;

public final class StateAction implements MediaPickListener {
    public final StreamSharingUseCase connection;
    public final String address;
    public final String token;
    public final Request config;
    public final ResultCallback9 onSuccess;
    public final ResultCallback9 onFailure;

    public StateAction(StreamSharingUseCase connection, String address, String token, Request config, ResultCallback9 onSuccess, ResultCallback9 onFailure) {
        this.connection = connection;
        this.address = address;
        this.token = token;
        this.config = config;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onMediaPicked(Event2 event) {
        StreamSharingUseCase connection = this.connection;
        // With nothing attached, the pick event is ignored.
        if (connection.getAttached() != null) {
            connection.clear();

            connection.apply(connection.build(address, token, config, onSuccess, onFailure));
            connection.notifyReset();
            HandleRegistry registry = connection.registry;
            ThreadGuard.check();
            for (CameraUseCase handle : registry.handles) {
                registry.updateHandle(handle);
            }
        }
    }
}
