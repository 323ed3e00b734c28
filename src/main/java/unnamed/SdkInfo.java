/*
 * Singleton that returns the current SDK version as reported by SdkVersions.
 */
package unnamed;

public final class SdkInfo {

    public static final SdkInfo INSTANCE = new SdkInfo();

    public final int getSdkVersion() {
        return SdkVersions.current();
    }
}
