package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What a use case's capture session is set up with: the tags every capture carries and the
 * callbacks told of each repeating capture that completes.
 */
public final class CaptureSessionConfig {
    public final ArrayMapContainer tags = ArrayMapContainer.createEmpty();
    public final CopyOnWriteArrayList<StreamCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addCallback(StreamCallback callback) {
        this.callbacks.add(callback);
    }

    public void removeCallback(StreamCallback callback) {
        this.callbacks.remove(callback);
    }

    /** A capture completed: each callback is given its result. */
    public void onCaptureCompleted(ImageMetadata result) {
        for (StreamCallback callback : this.callbacks) {
            callback.onCaptureCompleted(result);
        }
    }
}
