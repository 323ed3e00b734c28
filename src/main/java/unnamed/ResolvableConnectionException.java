/*
 * Checked exception carrying a ConnectionStatus. Construction fails the argument check unless the
 * status has a nonzero errorCode and a non-null resolution.
 */
package unnamed;

public final class ResolvableConnectionException extends Exception {
    public final ConnectionStatus connectionResult;

    public ResolvableConnectionException(ConnectionStatus connectionResult) {
        ArgumentChecks.checkArgument(
                "ResolvableConnectionException can only be created with a connection result containing a resolution.",
                connectionResult.errorCode != 0 && connectionResult.resolution != null);

        this.connectionResult = connectionResult;
    }
}
