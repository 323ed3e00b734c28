/*
 * Decorates user handles with a verified seal image in displayed text. Handles are trimmed,
 * stripped of leading @ signs and lowercased before lookup in the verified set; appendBadge
 * appends a seal only for verified handles, while setBadgeSpan puts a seal over one character of
 * existing text without checking any handle.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.dranotix.meetup.R;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class VerifiedBadges {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Being volatile, a replaced set becomes visible to other threads as a whole; the empty entry
     * never matches, since isVerifiedHandle rejects empty handles first.
     */
    public static volatile Set<String> verifiedHandles = ArrayUtils.toSet(new String[]{
            "river_fox",
            "blue_owl",
            "sky_lark",
            "stone_wave",
            "amber_leaf",
            "studio_channel",
            "night_comet",
            "",
            "official_app"
    });

    public static boolean verifiedFlag;
    public static long lastUpdateTime;


    public static final CharSequence appendBadge(Context context, String str, String str2, float f) {
        str.getClass();
        str2.getClass();
        if (isVerifiedHandle(str2)) {
            // The size is the font scale times the requested size, truncated: scaled density 2.75
            // with f of 16 gives a 44-pixel square.
            int scaledDensity = (int) (context.getResources().getDisplayMetrics().scaledDensity * f);
            Drawable drawable = context.getDrawable(R.drawable.ic_verified_seal);
            if (drawable != null) {
                drawable.setBounds(0, 0, scaledDensity, scaledDensity);
                // Two spaces are appended and the seal covers only the last, leaving one visible
                // space; 2 is ALIGN_CENTER and 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                SpannableStringBuilder append = new SpannableStringBuilder(str).append("  ");
                append.setSpan(new ImageSpan(drawable, 2), append.length() - 1, append.length(), 33);
                return append;
            }
        }
        return str;
    }

    public static final boolean isVerifiedHandle(String str) {
        String handle = str != null ? Strings.trim(str).toString() : null;
        String handle1 = handle != null ? Strings.trimStart(handle, '@') : null;
        String handle2 = handle1 != null ? handle1.toLowerCase(Locale.ROOT) : null;
        // A null handle becomes empty and so is never verified, while " @River_Fox " normalizes to
        // river_fox.
        if (handle2 == null) {
            handle2 = "";
        }
        return handle2.length() > 0 && verifiedHandles.contains(handle2);
    }

    public static final void setBadgeSpan(Context context, Spannable spannable, int i, float f) {
        int scaledDensity = (int) (context.getResources().getDisplayMetrics().scaledDensity * f);
        Drawable drawable = context.getDrawable(R.drawable.ic_verified_seal);
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, scaledDensity, scaledDensity);
        // The seal replaces the glyph at index i, so i must lie within the text.
        spannable.setSpan(new ImageSpan(drawable, 2), i, i + 1, 33);
    }


}
