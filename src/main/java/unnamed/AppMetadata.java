package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's package name and version code, as the analytics upload checks them. */
public final class AppMetadata {
    public final String packageName;
    /** The installed version code; 0 when the package can't be read. */
    public final long versionCode;

    public AppMetadata(Context context) {
        this.packageName = context.getPackageName();
        long code = 0L;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            code = info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            code = 0L;
        }
        this.versionCode = code;
    }
}
