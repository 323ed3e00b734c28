/*
 * Acts for a ChatInboxFragment in two ways. release reloads whichever list the fragment shows.
 * onActivityResult handles a Boolean grant result chosen by kind: kinds 0 and 1 run the same path,
 * sharing the fragment's pending camera Uri to the room when granted; any other kind captures
 * media or shows a toast.
 */
package unnamed;

import android.net.Uri;
import android.widget.Toast;

public final class PermissionCallback implements ResultCallback10, Releasable2 {
    public final int kind;
    public final ChatInboxFragment host;

    public PermissionCallback(ChatInboxFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void release() {
        ChatInboxFragment host = this.host;
        // The calls segment is checked before the rooms mode, and loadInbox is the fallback when
        // neither matches.
        if (Intrinsics.areEqual(host.selectedSegment, "calls")) {
            host.callsLoading = true;
            RequestCallback feedCallback = new RequestCallback(host, 9);
            // callsLoading is set before the calls feed is queued on LiveCallApi.background,
            // rather than run on the calling thread.
            LiveCallApi.background.execute(new MeetupRequestTask(0, feedCallback));
            return;
        }
        if (Intrinsics.areEqual(host.inboxMode, "rooms")) {
            host.loadRooms();
            return;
        }
        host.loadInbox();
    }

    @Override
    public void onActivityResult(Object value) {
        int kind = this.kind;
        Uri uri = null;
        ChatInboxFragment host = this.host;
        Boolean granted = (Boolean) value;
        switch (kind) {
            case 0:
                // getClass works as a null check, so a null result throws before the switch reads
                // the pending Uri.
                granted.getClass();
                Uri pendingCameraUri = host.pendingCameraUri;
                if (pendingCameraUri != null) {
                    // uri stays null unless the result is true, so a denial with a pending Uri
                    // shares nothing.
                    if (granted) {
                        uri = pendingCameraUri;
                    }
                    if (uri != null) {
                        host.shareMediaToRoom(uri);
                    }
                }
                return;
            case 1:
                granted.getClass();
                Uri pendingCameraUri2 = host.pendingCameraUri;
                if (pendingCameraUri2 != null) {
                    if (granted) {
                        uri = pendingCameraUri2;
                    }
                    if (uri != null) {
                        host.shareMediaToRoom(uri);
                    }
                }
                return;
            default:
                granted.getClass();
                if (granted) {
                    host.captureMedia(host.pendingVideo);
                } else {
                    Toast.makeText(host.requireContext(), "Camera permission is needed to take a photo or video.", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
