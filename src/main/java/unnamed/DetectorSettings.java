package unnamed;

/**
 * Options of an on-device detector as logged: its mode, how strongly stream results are smoothed
 * (0..1) and whether raw-size masks are on.
 */
public final class DetectorSettings {
    public final Integer detectorMode;
    public final Float streamModeSmoothingRatio;
    public final Boolean rawSizeMaskEnabled;

    public DetectorSettings(Integer detectorMode, Float streamModeSmoothingRatio, Boolean rawSizeMaskEnabled) {
        this.detectorMode = detectorMode;
        this.streamModeSmoothingRatio = streamModeSmoothingRatio;
        this.rawSizeMaskEnabled = rawSizeMaskEnabled;
    }
}
