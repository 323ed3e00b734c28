/*
 * Runs one of four actions on a chat inbox host, chosen by actionId. Id 0 shows the feed through
 * the main activity, or reloads the inbox when there is none. Id 1 opens a bottom sheet with photo
 * and video choices. Id 2 calls openCamera(false), and any other id calls openCamera(true). Each
 * sheet item holds a new instance with id 2 or 3, so a tap runs invoke again on the same host.
 */
package unnamed;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;

/**
 * One Action2 type serves four menu actions, selected by actionId.
 */
public final class CaptureMenuAction implements Action2 {
    public final int actionId;
    public final ChatInboxFragment host;

    public CaptureMenuAction(ChatInboxFragment host, int i) {
        this.actionId = i;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        final ChatInboxFragment host = this.host;
        switch (actionId) {
            case 0:
                MainActivity mainActivity = host.getMainActivity();
                if (mainActivity != null) {
                    mainActivity.showFeed();
                } else {
                    host.loadInbox();
                }
                return unit;
            case 1:
                BaseActivity baseActivity = host.getHostActivity();
                // Without a host activity nothing is shown and the call still returns unit.
                if (baseActivity != null) {
                    BottomSheets.show(baseActivity, ListUtils.toList(new ActionSheetItem[]{new ActionSheetItem(R.drawable.ic_pe_camera, "Take a photo", false, new CaptureMenuAction(host, 2)), new ActionSheetItem(R.drawable.ic_video_cam, "Record a video", false, new CaptureMenuAction(host, 3))}), null);
                }
                return unit;
            case 2:
                host.openCamera(false);
                return unit;
            // Default catches id 3 and every other id, so an unexpected id still opens the camera
            // with true.
            default:
                host.openCamera(true);
                return unit;
        }
    }
}
