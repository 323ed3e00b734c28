/*
 * Static checks on the running device, based on Build fields and, for job support, the
 * JobScheduler system service.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

/** Device identification checks. */
public abstract class DeviceChecks {
    /** Whether the device can run this app's scheduled jobs and look up a pending one (API 24+). */
    public static boolean isSupported(android.content.Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context.getSystemService(android.app.job.JobScheduler.class) != null;
    }

    /**
     * Returns true when Build.MANUFACTURER or Build.BRAND equals name, ignoring case. getClass
     * throws NullPointerException if either field is null.
     */
    public static boolean isManufacturerOrBrand(String name) {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.getClass();
        if (!manufacturer.equalsIgnoreCase(name)) {
            String brand = Build.BRAND;
            brand.getClass();
            if (!brand.equalsIgnoreCase(name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true on API 31 or higher when the SoC manufacturer matches the checked name, when
     * the lowercased hardware name starts with "ums", or when the manufacturer or brand matches
     * the second checked name and the hardware starts with "sp".
     */
    public static boolean isUnisocDevice() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !"Spreadtrum".equalsIgnoreCase(Build.SOC_MANUFACTURER)) {
            String hardware = Build.HARDWARE.toLowerCase(Locale.ROOT);
            hardware.getClass();
            if (!StringMatcher.startsWith(hardware, "ums", false)) {
                if (isManufacturerOrBrand("Itel")) {
                    String itelHardware = Build.HARDWARE.toLowerCase(Locale.ROOT);
                    itelHardware.getClass();
                    if (StringMatcher.startsWith(itelHardware, "sp", false)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }
}
