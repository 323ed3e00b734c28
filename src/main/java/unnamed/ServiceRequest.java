package unnamed;

import android.os.Bundle;

/**
 * One request to the Play services messenger: an id, the message kind and its data. Its task
 * completes when the reply (or a failure) arrives.
 */
public final class ServiceRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final int flags;
    public final TaskSource taskSource = new TaskSource();

    public ServiceRequest(int requestId, int what, Bundle data, int flags) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }

    /** Holds the task the caller waits on. */
    public static final class TaskSource {
        public final Task task = new Task();
    }

    @Override
    public String toString() {
        return "Request { what=" + this.what + " id=" + this.requestId + " }";
    }
}
