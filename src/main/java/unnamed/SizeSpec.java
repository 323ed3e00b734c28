package unnamed;

import android.media.CamcorderProfile;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A video recording quality, named by the CamcorderProfile quality it stands for: LOW is 480p,
 * MEDIUM 720p, HIGH 1080p, UHD 2160p and DEFAULT the camera's highest.
 */
public final class SizeSpec {
    public static final SizeSpec LOW = new SizeSpec("SD", CamcorderProfile.QUALITY_480P, CamcorderProfile.QUALITY_HIGH_SPEED_480P);
    public static final SizeSpec MEDIUM = new SizeSpec("HD", CamcorderProfile.QUALITY_720P, CamcorderProfile.QUALITY_HIGH_SPEED_720P);
    public static final SizeSpec HIGH = new SizeSpec("FHD", CamcorderProfile.QUALITY_1080P, CamcorderProfile.QUALITY_HIGH_SPEED_1080P);
    public static final SizeSpec UHD = new SizeSpec("UHD", CamcorderProfile.QUALITY_2160P, CamcorderProfile.QUALITY_HIGH_SPEED_2160P);
    public static final SizeSpec DEFAULT = new SizeSpec("HIGHEST", CamcorderProfile.QUALITY_HIGH, CamcorderProfile.QUALITY_HIGH_SPEED_HIGH);

    /** The fixed-size qualities, largest first. */
    public static final List ALL = Collections.unmodifiableList(Arrays.asList(UHD, HIGH, MEDIUM, LOW));

    /** Every quality a selector accepts. */
    public static final Set SUPPORTED = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(UHD, HIGH, MEDIUM, LOW, DEFAULT)));

    public final String name;
    public final int profile;
    public final int highSpeedProfile;

    private SizeSpec(String name, int profile, int highSpeedProfile) {
        this.name = name;
        this.profile = profile;
        this.highSpeedProfile = highSpeedProfile;
    }

    /** The CamcorderProfile quality to look up: mode 2 is high-speed recording, any other regular. */
    public int profileId(int mode) {
        return mode == 2 ? this.highSpeedProfile : this.profile;
    }

    @Override
    public String toString() {
        return "ConstantQuality{" + this.name + "}";
    }
}
