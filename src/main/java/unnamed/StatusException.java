/*
 * Checked exception wrapping a Google Play services Status; the message reads code, colon, then
 * the status message or an empty string.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;
    public final int code;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
        this.code = status.getStatusCode();
    }
}
