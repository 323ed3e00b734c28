package unnamed;

import java.util.List;

/**
 * The cache's profiles; a quality it has none for borrows those of the next lower quality that
 * has some (qualities in SizeSpec.ALL order, highest first).
 */
public final class BackupProfilesProvider implements ProfileProvider {
    public final ProfileProvider source;
    public final CameraInfo cameraInfo;
    public final QuirkList quirks;

    public BackupProfilesProvider(ProfileProvider source, CameraInfo cameraInfo, QuirkList quirks) {
        this.source = source;
        this.cameraInfo = cameraInfo;
        this.quirks = quirks;
    }

    @Override
    public boolean hasProfile(int quality) {
        return getAll(quality) != null;
    }

    @Override
    public ProfileSet getAll(int quality) {
        if (source.hasProfile(quality)) {
            return source.getAll(quality);
        }
        List specs = SizeSpec.ALL;
        boolean below = false;
        for (Object item : specs) {
            SizeSpec spec = (SizeSpec) item;
            if (below && source.hasProfile(spec.profile)) {
                return source.getAll(spec.profile);
            }
            if (spec.profile == quality) {
                below = true;
            }
        }
        return null;
    }
}
