// Stands in for CameraX's StretchedVideoResolutionQuirk (CameraX is not served): the quirk of
// devices whose recorded video is stretched. No device here has it.
package androidx.camera.video.internal.compat.quirk;

public class StretchedVideoResolutionQuirk {
}
