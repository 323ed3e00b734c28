// Stands in for CameraX's VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk (CameraX is not served): a device quirk of video recording.
// No device here has it.
package androidx.camera.video.internal.compat.quirk;

public class VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk {
}
