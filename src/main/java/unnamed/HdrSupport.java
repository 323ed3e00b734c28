/*
 * Returns true only if display 0 reports HDR and lists HDR type 1 among its supported types. A
 * missing display service, display or capabilities object gives false.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

public abstract class HdrSupport {
    public static boolean isHdrSupported(Context context) {
        // The service is looked up by its string name and may be null; that case skips straight to
        // false.
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display = null;
        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        }
        if (display != null && display.isHdr()) {
            Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
            if (hdrCapabilities != null) {
                // Returns on the first match; an empty type array falls through to false.
                for (int i : hdrCapabilities.getSupportedHdrTypes()) {
                    if (i == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
