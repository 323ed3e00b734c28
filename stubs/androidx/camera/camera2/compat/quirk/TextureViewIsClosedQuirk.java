// Stands in for CameraX's device quirk TextureViewIsClosedQuirk (camera-camera2, not served here).
// The app only tests for its class in a camera's quirk set.
package androidx.camera.camera2.compat.quirk;

public final class TextureViewIsClosedQuirk {
}
