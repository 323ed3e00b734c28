package unnamed;

import java.util.Set;

/** What a camera can record: the profiles of each quality, for a capture mode (2 high speed) and its dynamic ranges. */
public final class CameraVideoCapabilities {
    public final ProfileProvider profiles;
    public final int mode;
    public final Set dynamicRanges;

    public CameraVideoCapabilities(ProfileProvider profiles, int mode, Set dynamicRanges) {
        this.profiles = profiles;
        this.mode = mode;
        this.dynamicRanges = dynamicRanges;
    }
}
