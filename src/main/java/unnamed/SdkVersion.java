/*
 * Comparable version value fixed at 2.3.21, so every instance holds the same packed code.
 * Ordering, equality and hashing use that code, and toString returns the dotted form.
 */
package unnamed;

public final class SdkVersion implements Comparable {
    public static final SdkVersion CURRENT = new SdkVersion();
    public final int code;

    public SdkVersion() {
        // 2.3.21 packed as major << 16 | minor << 8 | patch
        this.code = 131861;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SdkVersion it = (SdkVersion) obj;
        // Subtracting codes gives the sign of the difference; at values near 131861 the
        // subtraction cannot overflow.
        return this.code - it.code;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        SdkVersion sdkVersion = obj instanceof SdkVersion ? (SdkVersion) obj : null;
        return sdkVersion != null && this.code == sdkVersion.code;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.valueOf(this.code).hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "2.3.21";
    }
}
