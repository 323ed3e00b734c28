// Stands in for CameraX's StopCodecAfterSurfaceRemovalCrashMediaServerQuirk (CameraX is not served): a device quirk of the video encoder.
// No device here has it.
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
