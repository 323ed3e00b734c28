package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's link to Google Play services: the context calls are made from and what is known of
 * the installed Play services (metadata).
 */
public final class ServiceClient {
    public final Context context;
    public final Metadata metadata;

    public ServiceClient(Context context) {
        this.context = context;
        this.metadata = new Metadata(context);
    }

    /** What is known of the installed Play services. */
    public static final class Metadata {
        private final Context context;

        public Metadata(Context context) {
            this.context = context;
        }

        /** The installed Play services' version code; 0 when they are not installed. */
        public int getGmsVersionCode() {
            try {
                return context.getPackageManager().getPackageInfo(NotificationDelegates.DELEGATE_PACKAGE, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
    }
}
