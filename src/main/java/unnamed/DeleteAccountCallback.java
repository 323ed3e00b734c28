/*
 * Handles the two results of the account-deletion screen, chosen by action: 0 receives the loaded
 * profile and shows its handle, and any other value receives the deletion outcome. Both branches
 * do nothing once the activity is finishing or destroyed, so a late result cannot touch a closed
 * screen, and both return KotlinUnit.INSTANCE.
 */
package unnamed;

import android.content.Intent;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.profile.DeleteAccountActivity;

import java.security.KeyStore;

public final class DeleteAccountCallback implements ResultCallback9 {
   public final int action;

   public final DeleteAccountActivity activity;

   @Override
   public final Object invoke(Object result) {
      int actionId = this.action;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      String handle = null;
      DeleteAccountActivity activity = this.activity;
      switch (actionId) {
         case 0: {
            ProfileEditResult profile = (ProfileEditResult) result;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               String rawHandle = profile.handle;
               if (rawHandle != null) {
                  // A leading "@" is removed, and a missing handle becomes an empty string, so
                  // accountHandle is never null after this branch.
                  handle = Strings.removePrefix(rawHandle, "@");
               }
               if (handle == null) {
                  handle = "";
               }
               activity.accountHandle = handle;
               activity.showHandle(handle);
               activity.refreshViews();
            }
            return unit;
         }
         default: {
            ChatStartResult deleteResult = (ChatStartResult) result;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               // On success all local sign-in state is wiped before navigating: the biometric
               // preferences lose the stored token fields and are disabled, and the keystore entry
               // is deleted, with keystore errors ignored so the rest of the cleanup still runs.
               if (deleteResult.success) {
                  activity.getApplicationContext().getSharedPreferences("biometric_login", 0).edit()
                        .remove("token_ct").remove("token_iv").putBoolean("enabled", false).apply();
                  try {
                     KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                     // An AndroidKeyStore must be loaded before entries can be deleted.
                     keyStore.load(null);
                     keyStore.deleteEntry("dranotix_device_token");
                  } catch (Throwable e) {}
                  LocalSession.clear(activity);
                  Intent intent = new Intent(activity, MainActivity.class);
                  // CLEAR_TASK together with NEW_TASK drops the existing back stack, so the user
                  // cannot return to screens of the deleted account.
                  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                  activity.startActivity(intent);
                  activity.finish();
               } else {
                  // On failure the screen becomes usable again: the deleting flag is cleared, the
                  // button label is restored, and the server's error, or a fallback text when it
                  // is absent, is shown.
                  activity.deleting = false;
                  DeleteAccountBinding binding = activity.binding;
                  binding.deleteButton.setText("Delete my account");
                  activity.refreshViews();
                  String message = deleteResult.error;
                  BiometricLoginHelper.showToast(activity, message == null ? "Couldn't delete the account. Please try again." : message);
               }
            }
            return unit;
         }
      }
   }

   public DeleteAccountCallback(DeleteAccountActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }
}
