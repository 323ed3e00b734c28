package unnamed;

import android.view.View;

import com.dranotix.dranotix.live.LiveViewerActivity;

/**
 * The live viewer's taps, by kind: 0 the host's avatar (their profile), 1 the heart button (a
 * heart floats up), 2 the gift button (the gift picker, or a note when gifts are off), 3 share, 4 and 5 close (end screen, followers gate).
 */
public final class LiveViewerClickHandler implements View.OnClickListener {
    public final LiveViewerActivity activity;
    public final int kind;

    public LiveViewerClickHandler(LiveViewerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LiveViewerActivity activity = this.activity;
        LiveMetadata live = activity.liveInfo;
        switch (kind) {
            case 0:
                if (live != null && live.host.handle != null) {
                    new LiveViewerCallback(activity, 6).invoke(live.host.handle);
                }
                return;
            case 1:
                activity.hearts.emit(1);
                return;
            case 2:
                if (live != null && !live.giftsEnabled) {
                    BiometricLoginHelper.showToast(activity, "Gifts are off for this Live.");
                } else if (live != null) {
                    LiveGiftSheet.show(activity, live);
                }
                return;
            case 3:
                if (live != null) {
                    LiveActivityRouter.showShareSheet(activity, live);
                }
                return;
            default:
                activity.finish();
                return;
        }
    }
}
