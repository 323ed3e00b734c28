// Stands in for CameraX's MediaCodecInfoReportIncorrectInfoQuirk (CameraX is not served): the quirk of
// devices whose codec info reports sizes wrongly. No device here has it.
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecInfoReportIncorrectInfoQuirk {
}
