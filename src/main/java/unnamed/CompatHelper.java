package unnamed;

import android.content.Context;
import android.os.ext.SdkExtensions;

/**
 * Calls of API 30 and up, kept in one class so older devices never load them.
 */
public final class CompatHelper {
    private CompatHelper() {
    }

    /** The context's attribution tag, or null. */
    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    /** A context like the given one with the attribution tag. */
    public static Context createAttributionContext(Context context, String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }

    /** The version of the SDK extension for the given API level. */
    public static int extensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
