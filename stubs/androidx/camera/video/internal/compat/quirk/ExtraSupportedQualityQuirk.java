// Stands in for CameraX's ExtraSupportedQualityQuirk (CameraX is not served): the quirk of devices
// that record a quality their encoder profiles don't list. No device here has it.
package androidx.camera.video.internal.compat.quirk;

public class ExtraSupportedQualityQuirk {
}
