/*
 * Static helpers: one makes a remote call and ignores any RemoteException, the other checks
 * whether a package name belongs to a uid.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public abstract class PackageUtils {
  public static void callRemoteQuietly(MediaControllerInterface binder) {
    if(binder != null) {
      try {
        binder.call();
      }
      catch(RemoteException e) {
      }
    }
  }

  /**
   * Returns 0 when packageName is among the uid's packages, 1 when it is null or not among them,
   * and 2 when the uid has no packages.
   */
  public static int checkPackagePermission(int uid, Context context, String packageName) {
    if(packageName == null) {
      return 1;
    }

    String[] packages = context.getPackageManager().getPackagesForUid(uid);
    if(packages != null && packages.length != 0) {
      for(String candidate : packages) {
        if(candidate.equals(packageName)) {
          return 0;
        }
      }

      return 1;
    }

    return 2;
  }
}
