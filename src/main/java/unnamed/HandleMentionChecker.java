/*
 * Returns true only for a non-exempt "post" whose target is not the saved own handle. The handle
 * is read from preferences once and cached in HandleStore's static fields.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public abstract class HandleMentionChecker {
   public static boolean isNotSelfPost(Context context, String targetId, String type, boolean exempt) {
      if (type.equals("post") && !exempt) {
         // loaded is set even when no handle is saved, so later preference changes go unseen.
         if (!HandleStore.loaded) {
            HandleStore.handle = context.getApplicationContext().getSharedPreferences("self_handle", 0).getString("handle", null);
            HandleStore.loaded = true;
         }

         String handle = HandleStore.handle;
         boolean isSelf;
         String normalized;
         if (handle != null && (normalized = StringHelpers.trim(Strings.removePrefix(targetId, "@")).toString()) != null) {
            String lowered = normalized.toLowerCase(Locale.ROOT);
            // Example: "@Alice " becomes "alice". The stored handle is not lowered, so it must
            // equal that exactly.
            isSelf = handle.equals(lowered);
         } else {
            isSelf = false;
         }

         if (!isSelf) {
            return true;
         }
      }

      return false;
   }
}
