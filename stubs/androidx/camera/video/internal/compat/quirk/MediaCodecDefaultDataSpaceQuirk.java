// Stands in for CameraX's MediaCodecDefaultDataSpaceQuirk (CameraX is not served): a device quirk of the video encoder.
// No device here has it.
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecDefaultDataSpaceQuirk {
}
