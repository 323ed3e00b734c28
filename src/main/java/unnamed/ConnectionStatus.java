package unnamed;

import android.app.PendingIntent;

/**
 * The result of connecting to a service: 0 is success, any other code an error; resolution is the
 * intent that lets the user fix the error, or null when it can't be fixed that way.
 */
public final class ConnectionStatus {
    public final int errorCode;
    public final PendingIntent resolution;

    public ConnectionStatus(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }
}
