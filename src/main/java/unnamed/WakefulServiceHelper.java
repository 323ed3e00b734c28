/*
 * Starts services under a shared reference-counted wake lock, and separately turns ad JSON into
 * TvAd values. An intent carries a boolean extra while it holds a lock reference.
 * startWakefulService sets the extra and acquires; completeWakefulIntent clears it and releases,
 * so each started intent should be completed exactly once. Both run under the static lock, which
 * guards the lazily created holder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public abstract class WakefulServiceHelper {
    public static WakeLockWrapper wakeLockHolder = null;
    public static final Object lock = new Object();

    public static void initWakeLockHolder(Context context) {
        // Created once and set to reference-counted, so each acquire needs its own matching
        // release.
        if (wakeLockHolder == null) {
            WakeLockWrapper holder = new WakeLockWrapper(context);
            wakeLockHolder = holder;
            synchronized (holder.lock) {
                holder.referenceCounted = true;
            }
        }
    }

    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (lock) {
            initWakeLockHolder(context);
            // The old flag is read before it is overwritten, so an intent that already holds a
            // reference does not acquire a second one.
            boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName componentName = context.startService(intent);
            // If the service could not be started, no lock is acquired and null is returned.
            if (componentName == null) {
                return null;
            }
            if (!booleanExtra) {
                wakeLockHolder.acquire();
            }
            return componentName;
        }
    }

    public static TvAd parseNativeAd(JSONObject jsonObject) {
        String sponsoredLabel = null;
        if (jsonObject == null) {
            return null;
        }
        String imageUrlValue = jsonObject.optString("imageUrl");
        // optString gives "" for a missing key, so a missing or blank value becomes null.
        String imageUrl = imageUrlValue != null ? Strings.isBlank(imageUrlValue) ? null : imageUrlValue : null;
        // An ad without an image is rejected as a whole.
        if (imageUrl == null) {
            return null;
        }
        long id = jsonObject.optLong("id");
        long campaignId = jsonObject.optLong("campaignId");
        // Width defaults to 1200 and height to 400, and values below 1 are raised to 1; for
        // example, a height of 0 becomes 1.
        int width = jsonObject.optInt("width", 1200);
        if (width < 1) {
            width = 1;
        }
        int height = jsonObject.optInt("height", 400);
        if (height < 1) {
            height = 1;
        }
        String advertiserValue = jsonObject.optString("advertiser");
        // The literal "null", which optString returns for a JSON null, is also treated as absent.
        String advertiser = advertiserValue != null ? (Strings.isBlank(advertiserValue) || advertiserValue.equals("null")) ? null : advertiserValue : null;
        String ctaValue = jsonObject.optString("ctaLabel");
        String ctaLabel = ctaValue != null ? Strings.isBlank(ctaValue) ? null : ctaValue : null;
        if (ctaLabel == null) {
            ctaLabel = "Learn More";
        }
        String targetValue = jsonObject.optString("targetUrl");
        // Only values beginning with "http" are kept; this also covers https.
        String targetUrl = (targetValue != null && StringMatcher.startsWith(targetValue, "http", false)) ? targetValue : null;
        String sponsoredValue = jsonObject.optString("sponsoredLabel");
        if (sponsoredValue != null && !Strings.isBlank(sponsoredValue)) {
            sponsoredLabel = sponsoredValue;
        }
        if (sponsoredLabel == null) {
            sponsoredLabel = "Sponsored";
        }
        return new TvAd(id, campaignId, imageUrl, width, height, advertiser, ctaLabel, targetUrl, sponsoredLabel);
    }

    public static void completeWakefulIntent(Intent intent) {
        synchronized (lock) {
            // Releases only when the intent still carries the flag, and clears it first, so a
            // repeated completion does not release twice.
            if (wakeLockHolder != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                wakeLockHolder.release();
            }
        }
    }
}
