/*
 * Answers capability queries from a camera's CameraCharacteristics: the dynamic ranges it can
 * capture in and the output sizes it lists for an image format. Each call reads the
 * characteristics again, and no other state is kept.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Reads what a camera offers from its characteristics. */
public final class CameraCharacteristicsWrapper {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The dynamic ranges the camera can capture in; SDR only before API 33. */
    public Set<DynamicRangeKey> availableDynamicRanges() {
        Set<DynamicRangeKey> ranges = new LinkedHashSet<>();
        // SDR goes in first, so the set is never empty and SDR comes first when the set is
        // iterated.
        ranges.add(DynamicRangeKey.SDR);
        // The dynamic range profiles key exists only from API 33, so older devices report SDR
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                for (Long profile : profiles.getSupportedProfiles()) {
                    // Profiles that DynamicRangeKey.of cannot map come back null and are skipped.
                    DynamicRangeKey key = DynamicRangeKey.of(profile);
                    if (key != null) {
                        ranges.add(key);
                    }
                }
            }
        }
        return ranges;
    }

    /** The output sizes for an image format, e.g. 34 (PRIVATE); empty when there are none. */
    public List<Size> outputSizes(int format) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // A missing stream configuration map and a format the camera does not list both end as an
        // empty list rather than null.
        Size[] sizes = map == null ? null : map.getOutputSizes(format);
        // Both possible results are fixed-size lists, so callers cannot add to what they get back.
        return sizes == null ? Collections.emptyList() : Arrays.asList(sizes);
    }
}
