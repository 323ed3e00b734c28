package unnamed;

import android.content.Context;

/** Tells whether Google Play services can serve a client: installed, and new enough. */
public class AvailabilityChecker {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    /** SUCCESS, SERVICE_MISSING, or SERVICE_VERSION_UPDATE_REQUIRED when older than minVersion. */
    public int check(Context context, int minVersion) {
        int version = new ServiceClient.Metadata(context).getGmsVersionCode();
        if (version == 0) {
            return SERVICE_MISSING;
        }
        return version < minVersion ? SERVICE_VERSION_UPDATE_REQUIRED : SUCCESS;
    }
}
