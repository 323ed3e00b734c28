package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.List;

/** Small text, hash, paint and layout helpers shared by value classes and code-built screens. */
public final class BooleanHashUtils {
    private BooleanHashUtils() {
    }

    /** (hash + b's hash) * factor, one step of a value class's hashCode. */
    public static int combineBooleanHash(int hash, int factor, boolean b) {
        return (hash + Boolean.hashCode(b)) * factor;
    }

    /** Appends label, value and the closing text; returns the whole string. */
    public static String appendFieldAndBuild(StringBuilder sb, String label, Object value, String end) {
        return sb.append(label).append(value).append(end).toString();
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, Object b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    public static String wrap(String before, String text, String after) {
        return before + text + after;
    }

    /** before + n + after, e.g. ("Apply to range (", 3, ")"). */
    public static String surround(int n, String before, String after) {
        return before + n + after;
    }

    public static String appendCount(String text, int n) {
        return text + n;
    }

    /** s1 + a + s2 + b + s3. */
    public static String buildSentence(int a, int b, String s1, String s2, String s3) {
        return s1 + a + s2 + b + s3;
    }

    /** A LinearLayout with the orientation (0 horizontal, 1 vertical). */
    public static LinearLayout newLinearLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    public static LinearLayout createRow(Context context, int orientation) {
        return newLinearLayout(context, orientation);
    }

    public static LinearLayout createRowWithGravity(Context context, int orientation, int gravity) {
        LinearLayout layout = newLinearLayout(context, orientation);
        layout.setGravity(gravity);
        return layout;
    }

    /** Adds the stream (built from format, size and selector) to the combination. */
    public static void addWith(SessionBuilder builder, SessionIntent intent, Visibility format, Resolution resolution, ResolutionSelector selector) {
        builder.add(intent);
    }

    /** Adds the finished combination to the list and starts a new, empty one. */
    public static SessionBuilder addAndCreate(List combinations, SessionBuilder finished) {
        combinations.add(finished);
        return new SessionBuilder();
    }
}
