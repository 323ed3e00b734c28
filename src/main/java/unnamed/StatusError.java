package unnamed;

import com.google.android.gms.common.api.Status;

/** A call that failed with a status: the message is the status code and message. */
public final class StatusError extends Exception {
    public final Status status;

    public StatusError(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }
}
