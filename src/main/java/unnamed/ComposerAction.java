/*
 * A single Action2 class serves as a set of composer buttons and permission continuations for
 * StatusComposerActivity, choosing its behaviour from the action code given at construction. Codes
 * 0 and 2 wrap codes 8 and 7 in runWithPermission, so those two paths reach camera capture only
 * through that gate. Codes 1, 3 and 5 open video, image and audio pickers, 4 opens the drafts
 * screen, and 6 clears the selection and refreshes the preview. Code 7, and any value the switch
 * doesn't list, first creates a capture file on the activity and then hands its FileProvider URI
 * to a capture launcher.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.status.StatusComposerActivity;

import java.io.File;

public final class ComposerAction implements Action2 {
    /**
     * Any value outside 0 to 7 falls to the default branch, which records video.
     */
    public final int action;
    public final StatusComposerActivity activity;

    public ComposerAction(StatusComposerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        StatusComposerActivity statusComposerActivity = this.activity;
        switch (this.action) {
            case 0: {
                int[] ids = StatusComposerActivity.stateIds;
                // Code 8 has no case of its own, so after permission it lands in the default
                // branch and records video.
                statusComposerActivity.runWithPermission(new ComposerAction(statusComposerActivity, 8));
                return unit;
            }
            case 1:
                statusComposerActivity.pickVideoLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE));
                return unit;
            case 2: {
                int[] ids = StatusComposerActivity.stateIds;
                // Code 7 takes a photo once permission is granted.
                statusComposerActivity.runWithPermission(new ComposerAction(statusComposerActivity, 7));
                return unit;
            }
            case 3:
                statusComposerActivity.pickImageLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return unit;
            case 4: {
                ActivityResultLauncher draftsLauncher = statusComposerActivity.draftsLauncher;
                Intent intent = new Intent(statusComposerActivity, NleDraftsActivity.class).putExtra("nle_current", "");
                draftsLauncher.launch(intent);
                return unit;
            }
            case 5:
                // The MIME filter accepts any audio type.
                statusComposerActivity.audioPickerLauncher.launch(new String[]{"audio/*"});
                return unit;
            case 6: {
                int[] ids = StatusComposerActivity.stateIds;
                // Resetting before the refresh lets the preview show the cleared selection.
                statusComposerActivity.resetSelection();
                statusComposerActivity.refreshPreview();
                return unit;
            }
            case 7: {
                int[] ids = StatusComposerActivity.stateIds;
                // The file is assigned to the activity field first, and the URI below is then
                // built from that same field.
                statusComposerActivity.captureFile = statusComposerActivity.createCaptureFile("jpg");
                ActivityResultLauncher launcher = statusComposerActivity.takePhotoLauncher;
                // The authority is the package name plus .fileprovider; FileProvider.getUriForFile
                // throws if no provider with that authority is configured for the app.
                String authority = StringHelpers.concatIntString(statusComposerActivity.getPackageName(), ".fileprovider");
                File file = statusComposerActivity.captureFile;
                Uri uri = FileProvider.getUriForFile(statusComposerActivity, authority, file);
                launcher.launch(uri);
                return unit;
            }
            default: {
                int[] ids = StatusComposerActivity.stateIds;
                // Same flow as code 7, but with an mp4 file and the video-recording launcher.
                statusComposerActivity.captureFile = statusComposerActivity.createCaptureFile("mp4");
                ActivityResultLauncher launcher = statusComposerActivity.recordVideoLauncher;
                String authority = StringHelpers.concatIntString(statusComposerActivity.getPackageName(), ".fileprovider");
                File file = statusComposerActivity.captureFile;
                Uri uri = FileProvider.getUriForFile(statusComposerActivity, authority, file);
                launcher.launch(uri);
                return unit;
            }
        }
    }
}
