package unnamed;

/**
 * A handle that keeps the source it was opened on.
 */
public final class Handle2 {
    public final Object source;

    public Handle2(Object source) {
        this.source = source;
    }

    /**
     * Use case role: the config this use case runs with on the camera. Its own (extended) config
     * wins; without one the camera's default config is used.
     */
    public Object resolve(CameraInfo cameraInfo, Request extendedConfig, Request cameraDefaultConfig) {
        return extendedConfig != null ? extendedConfig : cameraDefaultConfig;
    }
}
