package unnamed;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.util.Size;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The frame sizes known to work in each dynamic range (DynamicRangeKey to CameraSizeTable),
 * made on first use from the device's camcorder profiles. Camcorder profiles are SDR, so only
 * SDR is listed.
 */
public final class DynamicRangeTable {
    public static final String TAG = "DynamicRangeTable";
    public static final LazyValue entries = new LazyValue(() -> {
        CameraSizeTable sdr = new CameraSizeTable();
        int[] qualities = {CamcorderProfile.QUALITY_2160P, CamcorderProfile.QUALITY_1080P,
                CamcorderProfile.QUALITY_720P, CamcorderProfile.QUALITY_480P};
        int cameras = Camera.getNumberOfCameras();
        for (int quality : qualities) {
            Map<String, Set> byCamera = new LinkedHashMap<>();
            for (int id = 0; id < cameras; id++) {
                if (CamcorderProfile.hasProfile(id, quality)) {
                    CamcorderProfile profile = CamcorderProfile.get(id, quality);
                    Set<Size> sizes = new LinkedHashSet<>();
                    sizes.add(new Size(profile.videoFrameWidth, profile.videoFrameHeight));
                    byCamera.put(String.valueOf(id), sizes);
                }
            }
            sdr.byCamera.put(String.valueOf(quality), byCamera);
        }
        Map<DynamicRangeKey, CameraSizeTable> map = new LinkedHashMap<>();
        map.put(DynamicRangeKey.SDR, sdr);
        return map;
    });

    private DynamicRangeTable() {
    }
}
