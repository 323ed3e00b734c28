/*
 * Handles clicks on the settings screen, one listener per row, with action selecting what to do.
 * Codes 0 to 7 close the screen, open the privacy or terms page, start the reach, feedback or
 * delete-account screen, compose a support email, or queue a background request. Any other code
 * opens the blocked-handles screen.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dranotix.dranotix.profile.BlockedHandlesActivity;
import com.dranotix.dranotix.profile.DeleteAccountActivity;
import com.dranotix.dranotix.profile.FeedbackActivity;
import com.dranotix.dranotix.profile.ReachSettingsActivity;
import com.dranotix.dranotix.profile.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
   public final int action;
   public final SettingsActivity activity;

   public SettingsClickListener(SettingsActivity activity, int action) {
      super();
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      Object result;
      SettingsActivity settings = this.activity;
      int defaultValue = SettingsActivity.DEFAULT_VALUE;
            switch (i){
               case 0:
                  settings.finish();
                  break;
               case 1:
                  settings.openPage("Privacy Policy", "/privacy");
                  break;
               case 2:
                  settings.openPage("Terms & Conditions", "/terms");
                  break;
               case 3:
                  settings.startActivity(new Intent(settings, ReachSettingsActivity.class));
                  break; // reach settings
               case 4:
                  settings.startActivity(new Intent(settings, FeedbackActivity.class));
                  break; // feedback
               case 5:
                  settings.startActivity(new Intent(settings, DeleteAccountActivity.class));
                  break; // delete account
               case 6:
                  // Starting the mail intent can throw when no app handles it; the failure is
                  // caught and shown as a toast instead of crashing the click.
                  try {
                     result = KotlinUnit.INSTANCE;
                     settings.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:admin@support.example")));
                  } catch (Throwable e) {
                     result = new Failure(e);
                  }
                  Object error = Result.exceptionOrNull(result);
                  if (error != null) {
                     Toast.makeText(settings, "No app found to handle that.", Toast.LENGTH_SHORT).show();
                  }

                  break;
               case 7:
                  SettingsCallback task = new SettingsCallback(settings, 1);
                  // The request runs on the shared background executor, so the click returns at
                  // once; SettingsCallback is built with the settings activity and the argument 1.
                  HttpJsonClient.BACKGROUND_EXECUTOR.execute(new MeetupRequestTask(3, task));

                  break;
               // Any code outside 0 to 7, not only 8, lands here.
               default:
                  settings.startActivity(new Intent(settings, BlockedHandlesActivity.class));

            }
   }
}
