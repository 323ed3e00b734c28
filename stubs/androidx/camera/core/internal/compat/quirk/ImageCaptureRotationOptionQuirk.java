// Stands in for CameraX's ImageCaptureRotationOptionQuirk (CameraX is not served): the quirk of
// devices that ignore the capture rotation option. No device here has it.
package androidx.camera.core.internal.compat.quirk;

public class ImageCaptureRotationOptionQuirk {
}
