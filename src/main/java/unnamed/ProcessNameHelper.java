/*
 * Finds the current process name and caches it in a static field. On Android P and later it asks
 * Application. On older releases it reads the first line of /proc/<pid>/cmdline, caching the pid
 * as well, and allows disk reads under StrictMode only while the file is opened. A failed lookup
 * leaves the name null, so the next call tries again.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public abstract class ProcessNameHelper {
  public static String processName;

  public static int pid;

  public static Boolean cachedFlag;

  /** Returns the name of the current process. */
  public static String getProcessName() {
    if (processName == null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        processName = Application.getProcessName();
      } else {
        if (pid == 0) {
          pid = android.os.Process.myPid();
        }
        processName = null;
        if (pid > 0) {
          BufferedReader reader = null;
          try {
            StrictMode.ThreadPolicy prev = StrictMode.allowThreadDiskReads();
            try {
              reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            } finally {
              // Restoring in finally puts the previous thread policy back even if opening the file
              // throws.
              StrictMode.setThreadPolicy(prev);
            }
            // An empty file makes readLine return null, and requireNonNull then throws a
            // NullPointerException, which the IOException catch does not handle. Otherwise
            // surrounding whitespace is trimmed.
            processName = java.util.Objects.requireNonNull(reader.readLine()).trim();
          } catch (IOException ignored) {
          } finally {
            if (reader != null) {
              try {
                reader.close();
              } catch (IOException ignored) {
              }
            }
          }
        }
      }
    }
    return processName;
  }
}
