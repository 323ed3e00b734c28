/*
 * Routes a deep-link path to a screen and builds a keyed encoder plan. Known paths open the
 * profile editor or the TV handle claim screen and finish the caller. Every other path, null
 * included, ends in openMainActivity, which restarts MainActivity in a cleared task.
 * buildKeyedPlan sorts metadata keys into two encoder maps by their repeated flag.
 */
package unnamed;

import android.content.Intent;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.auth.TvHandleClaimActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;

import java.util.HashMap;
import java.util.Set;

public abstract class DeepLinkRouter {
    public static final ObjectEncoder VALUE_CONVERTER = new ObjectEncoder(1);
    public static final KeyedIteratorDispatch ENTRY_CONVERTER = new KeyedIteratorDispatch(1);

    public static final void openMainActivity(BaseActivity baseActivity, String str) {
        CharSequence charSequence = str;
        Intent intent = new Intent(baseActivity, MainActivity.class);
        // MainActivity starts in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The path is passed on as the "url" extra only when it is non-null and not blank, so
        // MainActivity gets no url for a null or whitespace-only path.
        if (!(charSequence == null || Strings.isBlank(charSequence))) {
            intent.putExtra("url", str);
        }
        intent.putExtra("skipSplash", true);
        baseActivity.startActivity(intent);
        // finishAffinity closes the calling activity and the activities below it in its task that
        // share its affinity.
        baseActivity.finishAffinity();
    }

    public static final void routeDeepLink(BaseActivity baseActivity, String str) {
        if (str != null) {
            // Each hash match is confirmed with equals, so a different path with the same hash
            // falls through to openMainActivity with that path as the url.
            int hashCode = str.hashCode();
            if (hashCode == -930663509) {
                if (str.equals("/meetup/profile")) {
                    String str2 = ProfileEditActivity.TAG;
                    baseActivity.startActivity(ProfileEditIntents.createIntent(baseActivity));
                    baseActivity.finish();
                    return;
                }
            } else if (hashCode == -305948540) {
                if (str.equals("/tv-handle")) {
                    int i = TvHandleClaimActivity.STABLE;
                    baseActivity.startActivity(new Intent(baseActivity, TvHandleClaimActivity.class));
                    baseActivity.finish();
                    return;
                }
            } else if (hashCode == 1979977233) {
                if (str.equals("/meetup")) {
                    // The bare /meetup path opens MainActivity with no url extra.
                    openMainActivity(baseActivity, null);
                    return;
                }
            }
        }
        openMainActivity(baseActivity, str);
    }

    // Repeating keys go into the repeated map, all others into the single map.
    public static ObjectEncoderRegistry buildKeyedPlan(Set set) {
        ObjectEncoderRegistry keyedValues = new ObjectEncoderRegistry();
        keyedValues.fallbackValueEncoder = DeepLinkRouter.ENTRY_CONVERTER;
        // Every element of the set must be a MetadataKey, and any other element raises
        // ClassCastException in this loop.
        for (MetadataKey key : (Set<MetadataKey>) set) {
            Checks.notNull("key", key);
            boolean repeating = key.repeated;
            HashMap repeated = keyedValues.valueEncoders;
            HashMap single = keyedValues.objectEncoders;
            if (repeating) {
                if (repeating) {
                    // Removing the key from the other map keeps each key in at most one of the two
                    // maps.
                    single.remove(key);
                    repeated.put(key, ObjectEncoderRegistry.DEFAULT_VALUE_ENCODER);
                    continue;
                }
                Failures.illegalArgument("key must be repeating");
                return null;
            }
            repeated.remove(key);
            single.put(key, ObjectEncoderRegistry.DEFAULT_OBJECT_ENCODER);
        }
        return keyedValues;
    }
}
