package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class StringUtils {
    /**
     * Returns (arg2's hash + arg1) * arg3, with overflow wrapping. For example, arg1 = 1, hash 5
     * and arg3 = 31 give 186. A null arg2 throws NullPointerException.
     */
    public static int combineStringHash(int arg1, String arg2, int arg3) {
        return (arg2.hashCode() + arg1) * arg3;
    }

    /**
     * Same fold as combineStringHash, using the list's hash.
     */
    public static int combineListHash(int arg1, int arg2, List p0) {
        return (p0.hashCode() + arg1) * arg2;
    }

    /**
     * Integer.hashCode(arg1) is arg1 itself, so this is (arg1 + arg2) * arg3.
     */
    public static int combineIntHash(int arg1, int arg2, int arg3) {
        return (Integer.hashCode(arg1) + arg2) * arg3;
    }

    /**
     * Only sets the padding. The returned drawable is new and empty, and the caller configures it.
     */
    public static GradientDrawable paddedBackground(LinearLayout arg1, int arg2, int arg3, int arg4, int arg5) {
        arg1.setPadding(arg2, arg3, arg4, arg5);
        return new GradientDrawable();
    }

    public static String concatIntString(int arg1, String arg2) {
        return arg1 + arg2;
    }

    public static void styleText(TextView arg2, String arg3, int arg4, float arg5) {
        arg2.setText(arg3);
        arg2.setTextColor(arg4);
        arg2.setTextSize(arg5);
    }

    public static String appendLong(long arg1, String arg2) {
        return new StringBuilder(arg2).append(arg1).toString();
    }

    public static String concatWithLauncher(String arg1, BaseFragment arg2, String arg3) {
        return new StringBuilder(arg1).append(arg2).append(arg3).toString();
    }

    public static String concatStrings(String arg1, String arg2) {
        return new StringBuilder(arg1).append(arg2).toString();
    }

    /**
     * Only 1 to 14 have names; any other value throws.
     */
    public static String colorFormatName(int colorFormat) {
        String name = switch(colorFormat) {
            case 1 -> {
                yield "YUV420FLEXIBLE";
            }
            case 2 -> {
                yield "YUV420PLANAR";
            }
            case 3 -> {
                yield "YUV420SEMIPLANAR";
            }
            case 4 -> {
                yield "YUV420PACKEDPLANAR";
            }
            case 5 -> {
                yield "YUV420PACKEDSEMIPLANAR";
            }
            case 6 -> {
                yield "YUV422FLEXIBLE";
            }
            case 7 -> {
                yield "YUV422PLANAR";
            }
            case 8 -> {
                yield "YUV422SEMIPLANAR";
            }
            case 9 -> {
                yield "YUV422PACKEDPLANAR";
            }
            case 10 -> {
                yield "YUV422PACKEDSEMIPLANAR";
            }
            case 11 -> {
                yield "YUV444FLEXIBLE";
            }
            case 12 -> {
                yield "YUV444INTERLEAVED";
            }
            case 13 -> {
                yield "SURFACE";
            }
            case 14 -> {
                yield "YUV420Dynamical";
            }
            default -> {
                throw null;
            }
        };
        return name;
    }

    public static String concatThreeStrings(String arg1, String arg2, String arg3) {
        return arg1 + arg2 + arg3;
    }

    /**
     * A null userId throws at once. A null result, from a missing key with a null defaultValue,
     * also throws here rather than reaching the caller.
     */
    public static String optStringOrDefault(String userId, JSONObject body, String key, String defaultValue) {
        userId.getClass();
        String result = body.optString(key, defaultValue);
        result.getClass();
        return result;
    }

    public static String appendIntAndString(StringBuilder arg0, int arg1, String arg2) {
        arg0.append(arg1);
        arg0.append(arg2);
        return arg0.toString();
    }

    /**
     * The text is arg3, arg1, arg4, arg2, arg5 in that order. For example ("w=", 3, ", h=", 4, "")
     * gives "w=3, h=4".
     */
    public static StringBuilder buildNumericString(int arg1, int arg2, String arg3, String arg4, String arg5) {
        return new StringBuilder(arg3).append(arg1).append(arg4).append(arg2).append(arg5);
    }

    public static StringBuilder buildIntString(int arg1, String arg2, String arg3) {
        return new StringBuilder(arg2).append(arg1).append(arg3);
    }

    public static StringBuilder buildFiveStrings(String arg1, String arg2, String arg3, String arg4, String arg5) {
        return new StringBuilder(arg1).append(arg2).append(arg3).append(arg4).append(arg5);
    }

    public static StringBuilder buildBooleanString(String arg1, boolean arg2, String arg3, String arg4, String arg5) {
        return new StringBuilder(arg1).append(arg2).append(arg3).append(arg4).append(arg5);
    }

    /**
     * Only 1 and 2 have names; any other value throws.
     */
    public static String codecTypeName(int arg2) {
        return switch(arg2) {
            case 1 -> {
                yield "VIDEO_CODEC";
            }
            case 2 -> {
                yield "AUDIO_CODEC";
            }
            default -> {
                throw null;
            }
        };
    }

    /**
     * arg1 is stored under arg3 and arg4 under arg5. When the two keys are equal, arg4 wins.
     */
    public static void putIntPair(int arg1, HashMap arg2, String arg3, int arg4, String arg5) {
        arg2.put(arg3, arg1);
        arg2.put(arg5, arg4);
    }

    /**
     * Ordinals 0 to 12 each give a fixed value, and any other ordinal gives -1. Callers depend on
     * this exact pairing.
     */
    public static final int colorFormatCode(int arg9) {
        return switch(DrawableFactory.ordinal(arg9)) {
            case 0 -> {
                yield 2135033992;
            }
            case 1 -> {
                yield 19;
            }
            case 2 -> {
                yield 21;
            }
            case 3 -> {
                yield 20;
            }
            case 4 -> {
                yield 39;
            }
            case 5 -> {
                yield 2135042184;
            }
            case 6 -> {
                yield 22;
            }
            case 7 -> {
                yield 24;
            }
            case 8 -> {
                yield 23;
            }
            case 9 -> {
                yield 40;
            }
            case 10 -> {
                yield 2135181448;
            }
            case 11 -> {
                yield 29;
            }
            case 12 -> {
                yield 2130708361;
            }
            default -> {
                yield -1;
            }
        };
    }

    public static String concatPair(String p0, String p1) {
        return p0 + p1;
    }

    public static void releaseIfNotNull(Object arg0) {
        if(arg0 == null) {
            return;
        }

        ContextLoader.throwClassCast();
    }

    /**
     * An unknown state gives the text "null", not a null reference.
     */
    public static String cameraStateName(int state) {
        return switch(state) {
            case 1 -> {
                yield "PENDING_OPEN";
            }
            case 2 -> {
                yield "OPENING";
            }
            case 3 -> {
                yield "OPEN";
            }
            case 4 -> {
                yield "CLOSING";
            }
            case 5 -> {
                yield "CLOSED";
            }
            default -> {
                yield "null";
            }
        };
    }

    /**
     * arg4 is passed to LogUtil.warn first, and the joined arg2 + arg3 second.
     */
    public static void sendConcatenated(String arg2, String arg3, String arg4) {
        LogUtil.warn(arg4, new StringBuilder(arg2).append(arg3).toString());
    }

    /**
     * Scrolls to the list size minus arg2. With 10 items and arg2 = 1 that is 9, the last index.
     */
    public static void scrollToOffsetFromEnd(ArrayList arg1, int arg2, RecyclerView arg3) {
        arg3.scrollToPosition(arg1.size() - arg2);
    }

    /**
     * As in cameraStateName, an unknown state gives the text "null".
     */
    public static String recorderStateName(int state) {
        return switch(state) {
            case 1 -> {
                yield "CONFIGURED";
            }
            case 2 -> {
                yield "STARTED";
            }
            case 3 -> {
                yield "PAUSED";
            }
            case 4 -> {
                yield "STOPPING";
            }
            case 5 -> {
                yield "PENDING_START";
            }
            case 6 -> {
                yield "PENDING_START_PAUSED";
            }
            case 7 -> {
                yield "PENDING_RELEASE";
            }
            case 8 -> {
                yield "ERROR";
            }
            case 9 -> {
                yield "RELEASED";
            }
            default -> {
                yield "null";
            }
        };
    }

    /** The part of s after the last c; all of s when it has no c. */
    public static String afterLast(String s, char c) {
        int i = s.lastIndexOf(c);
        return i < 0 ? s : s.substring(i + 1);
    }

    /** The text padded at the start with '0' to at least {@code length} characters. */
    public static String padStart(int length, String s) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = s.length(); i < length; i++) {
            sb.append('0');
        }
        return sb.append(s).toString();
    }

    /** The last {@code n} characters of the text (all of it when shorter). */
    public static String takeLast(int n, String s) {
        return s.length() <= n ? s : s.substring(s.length() - n);
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(String s) {
        return Strings.trim(s);
    }

    /**
     * Splits text around any of the delimiter characters, keeping empty pieces, like Kotlin's
     * split; mask is the Kotlin default-argument mask, so ignoreCase is false and there is no
     * limit. For example "a,,b" split on ',' gives [a, , b], and no delimiters give [text].
     */
    public static List<String> split(CharSequence text, char[] delimiters, int mask) {
        ArrayList<String> parts = new ArrayList<>();
        String s = text.toString();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            for (char d : delimiters) {
                if (c == d) {
                    parts.add(s.substring(start, i));
                    start = i + 1;
                    break;
                }
            }
        }
        parts.add(s.substring(start));
        return parts;
    }

    /**
     * Splits text around any of the delimiter strings (the earliest match wins, the first listed
     * on a tie), keeping empty pieces; mask as for the char version.
     */
    public static List<String> split(CharSequence text, String[] delimiters, int mask) {
        ArrayList<String> parts = new ArrayList<>();
        String s = text.toString();
        int start = 0;
        while (true) {
            int best = -1;
            String bestDelimiter = null;
            for (String d : delimiters) {
                if (d.isEmpty()) {
                    continue;
                }
                int at = s.indexOf(d, start);
                if (at >= 0 && (best < 0 || at < best)) {
                    best = at;
                    bestDelimiter = d;
                }
            }
            if (best < 0) {
                parts.add(s.substring(start));
                return parts;
            }
            parts.add(s.substring(start, best));
            start = best + bestDelimiter.length();
        }
    }

    /** True when text holds the character. */
    public static boolean containsChar(CharSequence text, char c) {
        return text.toString().indexOf(c) >= 0;
    }

    /** The text with every occurrence of part removed, e.g. ("#ff00ff", "#") gives "ff00ff". */
    public static String removeAll(String text, String part) {
        return text.replace(part, "");
    }

    /** The text without the trailing run of c, e.g. ("2.50", '0') gives "2.5". */
    public static String trimEnd(String text, char c) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == c) {
            end--;
        }
        return text.substring(0, end);
    }

    /** True when text starts with prefix, comparing case-insensitively when ignoreCase is set. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /**
     * The first index from start (0 when negative) where text holds one of chars, or -1. With
     * ignoreCase, letters match in either case.
     */
    public static int indexOfAny(CharSequence text, char[] chars, int start, boolean ignoreCase) {
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            char c = text.charAt(i);
            for (char wanted : chars) {
                if (sameChar(c, wanted, ignoreCase)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The first index from start (0 when negative) where other occurs in text, or -1. defaults is
     * the caller's default-argument mask; every argument here is given.
     */
    public static int indexOf(CharSequence text, String other, int start, boolean ignoreCase, int defaults) {
        for (int i = Math.max(start, 0); i + other.length() <= text.length(); i++) {
            if (regionMatches(other, 0, text, i, other.length(), ignoreCase)) {
                return i;
            }
        }
        return -1;
    }

    /** True when length chars of a from aOffset equal those of b from bOffset. */
    public static boolean regionMatches(String a, int aOffset, CharSequence b, int bOffset, int length, boolean ignoreCase) {
        if (aOffset < 0 || bOffset < 0 || aOffset + length > a.length() || bOffset + length > b.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (!sameChar(a.charAt(aOffset + i), b.charAt(bOffset + i), ignoreCase)) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameChar(char x, char y, boolean ignoreCase) {
        if (x == y) {
            return true;
        }
        return ignoreCase && (Character.toUpperCase(x) == Character.toUpperCase(y)
                || Character.toLowerCase(x) == Character.toLowerCase(y));
    }

    /** The text's lines, split at "\r\n", "\n" or "\r"; a text with no break is one line. */
    public static List<String> lines(String text) {
        return Arrays.asList(text.split("\r\n|\n|\r", -1));
    }

    /** The text without any of chars at its start or end, e.g. ("- item *", '-', '*', ' ') gives "item". */
    public static String stripChars(String text, char... chars) {
        int start = 0;
        int end = text.length();
        while (start < end && contains(chars, text.charAt(start))) {
            start++;
        }
        while (end > start && contains(chars, text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    private static boolean contains(char[] chars, char c) {
        for (char each : chars) {
            if (each == c) {
                return true;
            }
        }
        return false;
    }
}
