/*
 * Popup-menu click handler shared by three screens, selected by kind: 0 re-sorts a comments sheet,
 * 1 handles the post-compose attach menu, and any other kind handles the profile-edit photo menu.
 * The target is cast to the screen that matches kind, so a mismatched pair throws
 * ClassCastException. Camera items check for any camera, then for the CAMERA permission, and
 * either act at once or ask through the screen's permission launcher. Picker items start the
 * screen's photo-picker launchers.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.ActivityResultLauncher;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;


import com.dranotix.dranotix.compose.ComposePostActivity;
import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.profile.ProfileEditActivity;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuItemClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String str;
        // Image-only picker filter shared by every image launcher below; only item 3 asks for
        // videos.
        ActivityResultContracts.PickVisualMedia.ImageOnly marker = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                CommentsSheet commentsSheet = (CommentsSheet) obj;
                // Item id 2 sorts newest first and any other id sorts by top; after
                // refreshSortedComments the list jumps to position 0, so the first comment in the
                // new order is in view.
                commentsSheet.sortOrder = menuItem.getItemId() == 2 ? CommentSortOrder.NEWEST : CommentSortOrder.TOP;
                commentsSheet.refreshSortedComments();
                commentsSheet.binding.recyclerView.scrollToPosition(0);
                break;
            case 1:
                ComposePostActivity composePostActivity = (ComposePostActivity) obj;
                boolean z = ComposePostActivity.sInitialized;
                switch (menuItem.getItemId()) {
                    case 1:
                        // Item 1: with no camera a short toast explains; with CAMERA granted (a
                        // check result of 0) takePhoto runs; otherwise takePhotoPermission asks,
                        // and its callback handles the answer.
                        if (!composePostActivity.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                            Toast.makeText(composePostActivity, "No camera available on this device.", Toast.LENGTH_SHORT).show();
                            break;
                        } else if (ExecutorUtil.checkPermission(composePostActivity, "android.permission.CAMERA") == 0) {
                            composePostActivity.takePhoto();
                            break;
                        } else {
                            composePostActivity.takePhotoPermission.launch("android.permission.CAMERA");
                            break;
                        }
                    case 2:
                        // Items 2, 4, 5 and 6 open the same image-only picker through separate
                        // launchers, so each launcher's own result callback decides what the
                        // picked image is used for.
                        composePostActivity.imagePickerLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(marker));
                        break;
                    case 3:
                        composePostActivity.videoPickerLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE));
                        break;
                    case 4:
                        composePostActivity.photosPickerLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(marker));
                        break;
                    case 5:
                        composePostActivity.collagePickerLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(marker));
                        break;
                    case 6:
                        composePostActivity.slideshowPickerLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(marker));
                        break;
                    case 7:
                        ActivityResultLauncher activityLauncher = composePostActivity.draftsLauncher;
                        Intent intent = new Intent(composePostActivity, NleDraftsActivity.class);
                        // nle_current is put as a null String, so the extra exists but holds null.
                        intent.putExtra("nle_current", (String) null);
                        activityLauncher.launch(intent);
                        break;
                    case 8:
                        // Item 8 repeats the camera checks of item 1 but records video and uses
                        // recordVideoPermission.
                        if (!composePostActivity.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                            Toast.makeText(composePostActivity, "No camera available on this device.", Toast.LENGTH_SHORT).show();
                            break;
                        } else if (ExecutorUtil.checkPermission(composePostActivity, "android.permission.CAMERA") == 0) {
                            composePostActivity.recordVideo();
                            break;
                        } else {
                            composePostActivity.recordVideoPermission.launch("android.permission.CAMERA");
                            break;
                        }
                }
                // Ids outside 1 to 8 match no case and do nothing.
                break;
            default:
                ProfileEditActivity profileEditActivity = (ProfileEditActivity) obj;
                str = ProfileEditActivity.TAG;
                int itemId = menuItem.getItemId();
                // Item 1 uses the same camera checks as the compose screen but calls openCamera or
                // cameraPermission; item 2 opens the image-only avatar picker; other ids do
                // nothing.
                if (itemId == 1) {
                    if (!profileEditActivity.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
                        Toast.makeText(profileEditActivity, "No camera available on this device.", Toast.LENGTH_SHORT).show();
                    } else if (ExecutorUtil.checkPermission(profileEditActivity, "android.permission.CAMERA") == 0) {
                        profileEditActivity.openCamera();
                    } else {
                        profileEditActivity.cameraPermission.launch("android.permission.CAMERA");
                    }
                } else if (itemId == 2) {
                    profileEditActivity.avatarPickerLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(marker));
                    break;
                }
                break;
        }
        // Every click is reported as handled, including ids that no branch acts on.
        return true;
    }
}
