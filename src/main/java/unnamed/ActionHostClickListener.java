/*
 * Click handler with two behaviours chosen by action: action 0 calls host.update(false, false),
 * and any other value opens host.url in an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ActionHostClickListener implements View.OnClickListener {

   public final int action;
   public final ActionHost host;

   public ActionHostClickListener(ActionHost host, int action) {
      this.action = action;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      ActionHost host = this.host;
      switch (action) {
         case 0:
            host.update(false, false);
            return;
         default:
            // Any failure while building or starting the intent is swallowed, so the click then
            // does nothing.
            try {
               host.startIntent(new Intent("android.intent.action.VIEW", Uri.parse(host.url)));
            } catch (Throwable e) {}
            return;
      }
   }
}
