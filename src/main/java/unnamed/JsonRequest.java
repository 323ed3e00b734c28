package unnamed;

import android.os.Bundle;

/**
 * A controller's request to connect to a session: the caller's uid and pid and its connection
 * extras.
 */
public final class JsonRequest {
    public final int uid;
    public final int pid;
    public final Bundle extras;

    public JsonRequest(int uid, int pid, Bundle extras) {
        this.uid = uid;
        this.pid = pid;
        this.extras = extras;
    }
}
