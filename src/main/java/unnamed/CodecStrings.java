package unnamed;

import java.util.Locale;

/** Builds RFC 6381 codecs strings from stream headers. */
public final class CodecStrings {
    private static final String[] PROFILE_SPACES = {"", "A", "B", "C"};

    private CodecStrings() {
    }

    /**
     * The HEVC codecs string, for example "hvc1.1.6.L93.B0": profile space and idc, the
     * compatibility flags in hex, tier (L or H) and level, then the constraint bytes in hex with
     * trailing zero bytes left out.
     */
    public static String buildCodecString(int profileSpace, boolean tierFlag, int profileIdc,
            int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        StringBuilder builder = new StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d",
                PROFILE_SPACES[profileSpace], profileIdc, compatibilityFlags, tierFlag ? 'H' : 'L', levelIdc));
        int end = constraintBytes.length;
        while (end > 0 && constraintBytes[end - 1] == 0) {
            end--;
        }
        for (int i = 0; i < end; i++) {
            builder.append(String.format(Locale.US, ".%02X", constraintBytes[i]));
        }
        return builder.toString();
    }
}
