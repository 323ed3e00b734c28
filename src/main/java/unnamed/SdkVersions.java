package unnamed;

/** Version helpers. */
public abstract class SdkVersions {

    /**
     * True on API 26 (Android 8.0) and later.
     */
    public static boolean isOreoOrLater() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O;
    }

    /** The running platform's API level. */
    public static int current() {
        return android.os.Build.VERSION.SDK_INT;
    }
}
