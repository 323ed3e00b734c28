package unnamed;

/** The platform API level, read once; null when not running on Android. */
public final class ApiLevel {
    public static final Integer sdkInt = readSdkInt();

    private ApiLevel() {
    }

    private static Integer readSdkInt() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
