/*
 * Handles clicks on the room creation screen, with one listener class serving several buttons
 * chosen by mode: close, pick an image-only photo, prompt for invites, or create the room.
 * Creation reads the trimmed name, the members and the photo from the activity, locks the UI and
 * hands the work to RoomApi.NETWORK_EXECUTOR.
 */
package unnamed;

import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;
import android.text.Editable;
import android.view.View;

import com.dranotix.dranotix.chat.RoomCreateActivity;

import java.util.List;

public final class RoomCreateClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 opens the picker and 2 shows the invite prompt; any other value runs creation.
     */
    public final int mode;
    public final RoomCreateActivity activity;

    public RoomCreateClickListener(RoomCreateActivity roomCreateActivity, int i) {
        this.mode = i;
        this.activity = roomCreateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        RoomCreateActivity roomCreateActivity = this.activity;
        switch (i) {
            case 0: {
                boolean isOpen = RoomCreateActivity.isOpen;
                roomCreateActivity.finish();
                return;
            }
            case 1:
                roomCreateActivity.pickerLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return;
            case 2: {
                boolean isOpen = RoomCreateActivity.isOpen;
                DialogUtils.showPrompt(roomCreateActivity, "Invite people", "Invite", new RoomCreateCallback(roomCreateActivity, 0));
                return;
            }
            default:
                // isCreating blocks repeat taps: once it is set below, further clicks fall through
                // to the final return.
                if (!roomCreateActivity.isCreating) {
                    RoomCreateBinding activityBinding = roomCreateActivity.binding;
                    if (activityBinding == null) {
                        // throw null follows, so a missing binding always ends in an exception and
                        // never reaches the code below.
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    Editable editable = activityBinding.nameInput.getText();
                    String text;
                    String str;
                    if (editable != null && (text = editable.toString()) != null) {
                        str = Strings.trim(text).toString();
                    } else {
                        str = null;
                    }
                    // Null text becomes empty. For example, "  Team  " trims to "Team", while "
                    // " trims to empty and only shows the toast.
                    String str2 = str != null ? str : "";
                    if (str2.length() == 0) {
                        // Returns before isCreating is set, so the user can fix the name and tap
                        // again.
                        BiometricLoginHelper.showToast(roomCreateActivity, "Give your room a name first.");
                        return;
                    }
                    // The flag, the disabled button and the visible progress bar are all set
                    // before the background task starts.
                    roomCreateActivity.isCreating = true;
                    RoomCreateBinding activityBinding2 = roomCreateActivity.binding;
                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    activityBinding2.createButton.setEnabled(false);
                    RoomCreateBinding activityBinding3 = roomCreateActivity.binding;
                    if (activityBinding3 != null) {
                        activityBinding3.progressBar.setVisibility(View.VISIBLE);
                        // The name passed on is the trimmed str2, not the raw field text.
                        List members = ListUtils.toList(roomCreateActivity.selectedMembers);
                        byte[] photoBytes = roomCreateActivity.photoBytes;
                        RoomCreateCallback callback = new RoomCreateCallback(roomCreateActivity, 1);
                        // Creation runs on RoomApi.NETWORK_EXECUTOR, off the click thread. The result
                        // comes back through RoomCreateCallback mode 1.
                        RoomApi.NETWORK_EXECUTOR.execute(new TaskRunnable(str2, members, photoBytes, callback, 23));
                        return;
                    }
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                return;
        }
    }
}
