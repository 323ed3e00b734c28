/*
 * Activity-result callback for the drafts screen that branches on kind to open
 * TimelineEditorActivity with picked or captured media. A video goes in the "video_uri" extra and
 * photos go as a list in "photo_uris", and every launch goes through launchOrFinish. A null, empty
 * or false result launches nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TimelineLauncher implements ResultCallback10 {
    public final int kind;
    public final NleDraftsActivity activity;

    public TimelineLauncher(NleDraftsActivity nleDraftsActivity, int kind) {
        this.kind = kind;
        this.activity = nleDraftsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        NleDraftsActivity nleDraftsActivity = this.activity;
        // kind selects which picker or permission result is being handled
        switch (kind) {
            // Kind 0 is a single picked video, and a null Uri launches nothing.
            case 0:
                Uri uri = (Uri) obj;
                int videoFlag = NleDraftsActivity.DEFAULT_FLAG;
                if (uri != null) {
                    nleDraftsActivity.launchOrFinish(new Intent(nleDraftsActivity, TimelineEditorActivity.class).putExtra("video_uri", uri));
                    return;
                }
                return;
            // Kind 1 is a list of picked photos. A null list throws at getClass, an empty one
            // launches nothing, and the rest is copied into an ArrayList because
            // putParcelableArrayListExtra requires one.
            case 1:
                List list = (List) obj;
                int photosFlag = NleDraftsActivity.DEFAULT_FLAG;
                list.getClass();
                Collection collection = (Collection) list;
                if (!collection.isEmpty()) {
                    nleDraftsActivity.launchOrFinish(new Intent(nleDraftsActivity, TimelineEditorActivity.class).putParcelableArrayListExtra("photo_uris", new ArrayList(collection)));
                    return;
                }
                return;
            // Kinds 2 and 3 handle a camera result. The Boolean must be true and cameraUri must be
            // set. Kind 2 sends the uri as a video, and kind 3 sends it as a one-item photo list.
            case 2:
                if (nleDraftsActivity.cameraUri != null && ((Boolean) obj).booleanValue()) {
                    nleDraftsActivity.launchOrFinish(new Intent(nleDraftsActivity, TimelineEditorActivity.class).putExtra("video_uri", nleDraftsActivity.cameraUri));
                    return;
                }
                return;
            case 3:
                if (nleDraftsActivity.cameraUri != null && ((Boolean) obj).booleanValue()) {
                    nleDraftsActivity.launchOrFinish(new Intent(nleDraftsActivity, TimelineEditorActivity.class).putParcelableArrayListExtra("photo_uris", new ArrayList((Collection) ListUtils.singletonList(nleDraftsActivity.cameraUri))));
                    return;
                }
                return;
            default:
                // Any other kind is a permission result. Granted retries the pending capture;
                // denied shows a short toast.
                if (((Boolean) obj).booleanValue()) {
                    nleDraftsActivity.launchCapture(nleDraftsActivity.recording);
                    return;
                }
                int deniedFlag = NleDraftsActivity.DEFAULT_FLAG;
                Toast.makeText(nleDraftsActivity, "Camera permission is needed for that.", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
