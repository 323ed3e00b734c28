package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

/** The dynamic ranges a camera supports and which may be combined in one capture. */
public interface DynamicRangeProvider {
    DynamicRangeProfiles getProfiles();

    /** The ranges that may be captured together with range. */
    Set getCaptureRequestConstraints(DynamicRangeProfile range);

    Set getSupportedDynamicRanges();
}
