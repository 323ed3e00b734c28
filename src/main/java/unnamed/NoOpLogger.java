/*
 * Logger fixed at level OFF; it supplies no encoder, and its other two overrides throw
 * NullPointerException.
 */
package unnamed;

public final class NoOpLogger extends BaseLogger {
    public static final LogLevel LEVEL = LogLevel.OFF;

    @Override

    public Encoder getEncoder() {
        return null;
    }

    @Override
    public boolean isLoggable(CameraInfo cameraInfo, LoggingContext context) {
        throw null;
    }

    @Override
    public String toString() {
        throw null;
    }
}
