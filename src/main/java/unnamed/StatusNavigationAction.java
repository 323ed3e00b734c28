/*
 * Runs one of three navigations from the updates screen, chosen by action: 0 opens the status
 * composer, 1 the status privacy screen, and any other value returns to the feed.
 */
package unnamed;

import android.content.Intent;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.status.StatusComposerActivity;
import com.dranotix.dranotix.status.StatusPrivacyActivity;

public final class StatusNavigationAction implements Action2 {
   public final int action;
   public final UpdatesFragment owner;

   public StatusNavigationAction(UpdatesFragment owner, int action){
      super();
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      int i = this.action;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      UpdatesFragment fragment = this.owner;
      switch(i) {
         case 0x0:
            int[] switchMap = StatusComposerActivity.SWITCH_MAP;
            // The composer starts with its retry extra set to false; requireContext throws if the
            // fragment is not attached.
            Intent intent = (new Intent(fragment.requireContext(), StatusComposerActivity.class)).putExtra("retry", false);
            fragment.startActivity(intent);
            return unit;
         case 0x1:
            int defaultValue = StatusPrivacyActivity.DEFAULT_VALUE;
            fragment.startActivity(new Intent(fragment.requireContext(), StatusPrivacyActivity.class));
            return unit;
         default:
            MainActivity mainActivity = fragment.getMainActivity();
            // Without a MainActivity host, the fragment reloads its own updates instead.
            if (mainActivity != null) {
               mainActivity.showFeed();
            } else {
               fragment.loadUpdates();
            }

            return unit;
      }

   }
}
