/*
 * Runs one of two deferred UI actions on a PopupHost, chosen by kind at construction. Kind 0
 * handles panel-menu invalidations collected in a feature bitmask, then clears the mask and its
 * posted flag. Any other kind shows the action-mode popup and reveals its view, fading it in when
 * the sub-decor is laid out.
 */
package unnamed;

import android.view.View;

public final class PopupShowRunnable implements Runnable {
    public final int kind;
    public final PopupHost target;

    public PopupShowRunnable(PopupHost popupHost, int i) {
        this.kind = i;
        this.target = popupHost;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = 0;
        PopupHost popupHost = this.target;
        switch (i) {
            case 0:
                // Bit 1 maps to feature 0 and bit 4096 maps to feature 108. Resetting the mask and
                // flag afterwards leaves no pending features.
                if ((popupHost.invalidatePanelMenuFeatures & 1) != 0) {
                    popupHost.doInvalidatePanelMenu(0);
                }
                if ((popupHost.invalidatePanelMenuFeatures & 4096) != 0) {
                    popupHost.doInvalidatePanelMenu(108);
                }
                popupHost.invalidatePanelMenuPosted = false;
                popupHost.invalidatePanelMenuFeatures = 0;
                return;
            default:
                popupHost.actionModePopup.showAtLocation(popupHost.actionModeView, 55, 0, 0);
                // A running fade is cancelled before any new visibility change.
                PropertyAnimator fadeAnim = popupHost.animator;
                if (fadeAnim != null) {
                    fadeAnim.cancel();
                }
                // Without an installed, laid-out sub-decor, the view appears fully opaque at once.
                // Otherwise it starts transparent and animates alpha to 1, and the animator is
                // kept so a later run can cancel it.
                if (!popupHost.subDecorInstalled || popupHost.subDecor == null || !popupHost.subDecor.isLaidOut()) {
                    popupHost.actionModeView.setAlpha(1.0f);
                    popupHost.actionModeView.setVisibility(View.VISIBLE);
                    return;
                }
                popupHost.actionModeView.setAlpha(0.0f);
                PropertyAnimator animator = ViewCompatTags.animate(popupHost.actionModeView);
                animator.alpha(1.0f);
                popupHost.animator = animator;
                animator.setListener(new AnimatorStateAction(i2, this));
                return;
        }
    }
}
