package unnamed;

import android.os.HandlerThread;

import java.util.concurrent.Executor;

/** A request to tear down a camera source: its shared resources, and the thread and executor it ran on (or null). */
public final class ReleaseRequest {
    public final CameraResources resources;
    public final HandlerThread thread;
    public final Executor executor;

    public ReleaseRequest(CameraResources resources, HandlerThread thread, Executor executor) {
        this.resources = resources;
        this.thread = thread;
        this.executor = executor;
    }
}
