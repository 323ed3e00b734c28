package unnamed;

import android.content.Context;

import java.util.Locale;

/** Screen units, colour alpha and the number forms of the gift and credit screens. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp to pixels at the context's density. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** dp to whole pixels, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dpToPx(context, (float) dp));
    }

    public static float toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** The colour with its alpha replaced (0..255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    /** The number with thousands separators: 1200 gives "1,200". */
    public static String formatCount(int count) {
        return String.format(Locale.US, "%,d", count);
    }

    /** "1 coin", "1,200 coins". */
    public static String formatCoins(int coins) {
        return formatCount(coins) + (coins == 1 ? " coin" : " coins");
    }

    /** "1 credit", "1,200 credits". */
    public static String formatCredits(int credits) {
        return formatCount(credits) + (credits == 1 ? " credit" : " credits");
    }

    /** The rotation of the activity's display in degrees: 0, 90, 180 or 270. */
    public static int getRotationDegrees(android.app.Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case android.view.Surface.ROTATION_90:
                return 90;
            case android.view.Surface.ROTATION_180:
                return 180;
            case android.view.Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }
}
