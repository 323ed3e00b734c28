/*
 * Two checks that say whether the running device appears in one of the camera quirk's model sets.
 * Each first needs the manufacturer or the brand to equal the expected name, ignoring case. The
 * model is then upper-cased with Locale.ROOT. The Google check needs an exact entry in set c. The
 * Samsung check passes when StringMatcher.matches returns true against any entry of set d.
 */
package unnamed;

import android.os.Build;

import androidx.camera.camera2.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public abstract class DeviceQuirkChecks {
    public static boolean isGoogleQuirkDevice() {
        String str = Build.MANUFACTURER;
        str.getClass();
        if (!str.equalsIgnoreCase("Google")) {
            String str2 = Build.BRAND;
            str2.getClass();
            if (!str2.equalsIgnoreCase("Google")) {
                return false;
            }
        }
        String str3 = Build.MODEL;
        str3.getClass();
        // Locale.ROOT keeps the upper-casing independent of the device language, for example
        // Turkish dotted-i rules.
        String upperCase = str3.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        return ExtraSupportedSurfaceCombinationsQuirk.c.contains(upperCase);
    }

    public static boolean isSamsungQuirkDevice() {
        Set set;
        String str = Build.MANUFACTURER;
        str.getClass();
        if (!str.equalsIgnoreCase("Samsung")) {
            String str2 = Build.BRAND;
            str2.getClass();
            if (!str2.equalsIgnoreCase("Samsung")) {
                return false;
            }
        }
        String str3 = Build.MODEL;
        str3.getClass();
        String upperCase = str3.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        set = ExtraSupportedSurfaceCombinationsQuirk.d;
        // Returns on the first entry that matches; an empty set gives false.
        Iterator it = set.iterator();
        while (it.hasNext()) {
            if (StringMatcher.matches(upperCase, (String) it.next(), false)) {
                return true;
            }
        }
        return false;
    }
}
