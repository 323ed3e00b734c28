/*
 * Gives one camera capability chosen by kind, read from the owner's characteristics wrapper when
 * invoke runs. Kinds 2 and 3 return before the configuration map is null-checked. Only kinds 0 and
 * 1 fall back to an empty list when the map or its array is missing.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Loads one of HighSpeedCapabilities' values, once, from the camera's characteristics: kind 0 the
 * high-speed fps ranges, 1 the high-speed video sizes, 2 the stream configuration, 3 the output
 * sizes of the private (preview/video) format.
 */
public final class CapabilityLoader implements Action2 {
    /**
     * The capabilities object whose characteristics wrapper is read on each invoke.
     */
    public final HighSpeedCapabilities owner;
    public final int kind;

    public CapabilityLoader(HighSpeedCapabilities owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        CameraCharacteristicsWrapper characteristics = owner.characteristics;
        // The map is wrapped even when it is null; no null check runs on this path.
        if (kind == 2) {
            return new StreamConfigInfo(new StreamMapHolder(
                    characteristics.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)));
        }
        if (kind == 3) {
            return characteristics.outputSizes(34);
        }
        StreamConfigurationMap map = characteristics.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // With no stream configuration map, kinds 0 and 1 give an empty list rather than null.
        if (map == null) {
            return Collections.emptyList();
        }
        // Any kind other than 0, 2 or 3, including 1, reaches the high-speed video sizes branch
        // below.
        if (kind == 0) {
            Range[] ranges = map.getHighSpeedVideoFpsRanges();
            return ranges == null ? Collections.emptyList() : (List) Arrays.asList(ranges);
        }
        Size[] sizes = map.getHighSpeedVideoSizes();
        return sizes == null ? Collections.emptyList() : (List) Arrays.asList(sizes);
    }
}
