/*
 * Fixes an NleCameraActivity and an int selector at construction so a later run() performs one
 * action: mode 0 calls stopOrFinish, and every other value calls updateLookFilter.
 */
package unnamed;

import com.dranotix.dranotix.editor.NleCameraActivity;

/** Runnable that calls one of two camera activity actions, chosen by mode. */
public final class CameraCallback implements Runnable {

    public final int mode;
    public final NleCameraActivity activity;

    public CameraCallback(NleCameraActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        int i = this.mode;
        NleCameraActivity cam = this.activity;
        switch (i) {
            case 0:
                int flags = NleCameraActivity.NO_FLAGS;
                cam.stopOrFinish();
                break;
            // Any mode except 0, including negative values, lands here.
            default:
                int otherFlags = NleCameraActivity.NO_FLAGS;
                cam.updateLookFilter();
                break;
        }
    }
}
