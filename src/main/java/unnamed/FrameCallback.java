/*
 * Builds a MediaSourceBase for each MediaItem; its three event hooks default to no-ops.
 */
package unnamed;

public interface FrameCallback {

    MediaSourceBase createRequest(MediaItem mediaItem);

    default void onEventReceived(SwitchableComponent switchable) {}

    default void onVisibilityChanged(boolean visible) {}

    default void onReset() {}
}
