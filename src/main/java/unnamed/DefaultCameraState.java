/*
 * One shared instance of BaseCameraState that adds nothing of its own.
 */
package unnamed;

public final class DefaultCameraState extends BaseCameraState {
    public static final DefaultCameraState INSTANCE = new DefaultCameraState();
}
