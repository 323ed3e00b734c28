/*
 * When the popup closes, removes the given layout listener from the owner spinner's view tree
 * observer, so the spinner stops calling it once the popup is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
   public final LayoutListener layoutListener;
   public final SpinnerDropdownPopup owner;

   public PopupDismissListener2(SpinnerDropdownPopup owner, LayoutListener layoutListener) {
      this.owner = owner;
      this.layoutListener = layoutListener;
   }

   @Override
   public final void onDismiss() {
      ViewTreeObserver observer = this.owner.spinner.getViewTreeObserver();
      if (observer != null) {
         observer.removeGlobalOnLayoutListener(this.layoutListener);
      }

   }
}
