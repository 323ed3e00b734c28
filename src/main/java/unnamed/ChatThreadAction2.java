/*
 * Each instance performs one chat-screen action against its ChatThreadActivity, chosen by the
 * action code when invoke() runs. Depending on the code, invoke() starts sticker screens, opens
 * bottom sheets or dialogs, launches the activity's camera or media pickers, or posts mute, block
 * or archive requests with a ChatThreadAction callback. The camera and gallery sheet builds its
 * items from new instances with codes 6 and 7, so this class also supplies the actions that run
 * when those items are chosen. Case 0 returns a Float, and every other case returns KotlinUnit.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import android.app.AlertDialog;
import android.content.Intent;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.stickers.StickerLibraryActivity;
import com.dranotix.dranotix.stickers.StickerMakerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class ChatThreadAction2 implements Action2 {
    // Selects which chat thread action invoke() performs
    public final int action;
    /**
     * Screen whose fields, launchers and methods every case reads or drives; it is also what
     * starts the activities and owns the dialogs shown here.
     */
    public final ChatThreadActivity activity;

    public ChatThreadAction2(ChatThreadActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        // Image-only filter, used by the gallery cases 7 and 9 so the picker offers pictures only.
        ActivityResultContracts.PickVisualMedia.ImageOnly emptyMarker = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        final ChatThreadActivity activity = this.activity;
        switch (i) {
            case 0: {
                SimpleDateFormat format = ChatThreadActivity.DATE_FORMAT;
                // Converts 120dp to pixels with the display density; for example, density 2.0
                // gives 240.0f.
                return Float.valueOf(activity.getResources().getDisplayMetrics().density * 120.0f);
            }
            case 1: {
                SimpleDateFormat format = ChatThreadActivity.DATE_FORMAT;
                activity.startActivity(new Intent(activity, StickerMakerActivity.class));
                return kotlinUnit;
            }
            case 2: {
                long conversationId = activity.conversationId;
                Intent intent = new Intent(activity, StickerLibraryActivity.class);
                // The sticker library receives the current conversation id under the
                // "conversation_id" extra.
                intent.putExtra("conversation_id", conversationId);
                activity.startActivity(intent);
                return kotlinUnit;
            }
            case 3: {
                SimpleDateFormat format = ChatThreadActivity.DATE_FORMAT;
                // Both sheet items carry new instances of this class, so choosing Camera later
                // runs code 6 and choosing Gallery runs code 7.
                BottomSheets.show(activity, ListUtils.listOf(new ActionSheetItem[]{new ActionSheetItem(R.drawable.ic_pe_camera, "Camera", false, new ChatThreadAction2(activity, 6)), new ActionSheetItem(R.drawable.ic_grid_photo, "Gallery", false, new ChatThreadAction2(activity, 7))}), null);
                return kotlinUnit;
            }
            case 4: {
                SimpleDateFormat format = ChatThreadActivity.DATE_FORMAT;
                BiometricLoginHelper.showToast(activity, "You can forward up to 30 messages at once.");
                return kotlinUnit;
            }
            case 5: {
                ChatScreenViews chatScreenViews = activity.binding;
                // If binding has not been set, Intrinsics.throwUninitialized is called with the
                // property name and the branch ends in a throw, so it never returns.
                if (chatScreenViews != null) {
                    chatScreenViews.messageInput.setText("");
                    return kotlinUnit;
                }
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            case 6:
                // Codes 6 and 7 mark launchingPicker before opening a picker, while codes 8 and 9
                // open the same pickers without touching the flag.
                activity.launchingPicker = true;
                activity.openCamera();
                return kotlinUnit;
            case 7:
                activity.launchingPicker = true;
                activity.galleryLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(emptyMarker));
                return kotlinUnit;
            case 8: {
                SimpleDateFormat format = ChatThreadActivity.DATE_FORMAT;
                activity.openCamera();
                return kotlinUnit;
            }
            case 9:
                activity.galleryLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(emptyMarker));
                return kotlinUnit;
            case 10:
                // Videos go through mediaLauncher rather than galleryLauncher.
                activity.mediaLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE));
                return kotlinUnit;
            case 11:
                activity.audioLauncher.launch("audio/*");
                return kotlinUnit;
            case 12:
                activity.fileLauncher.launch("*/*");
                return kotlinUnit;
            case 13: {
                Pair2[] reasons = ChatThreadActivity.REPORT_REASONS;
                // Collects the second element of each reason pair, in order, as the dialog's
                // choice labels.
                ArrayList arrayList = new ArrayList(reasons.length);
                for (Pair2 reason : reasons) {
                    arrayList.add((String) reason.second);
                }
                final String[] labels = (String[]) arrayList.toArray(new String[0]);
                // The same holder goes to the choice listener and the Submit listener, so both
                // work with one selected index; the first reason starts checked.
                final IntHolder intHolder = new IntHolder();
                new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme).setTitle("Report this conversation").setSingleChoiceItems((CharSequence[]) labels, 0, new IndexClickListener(intHolder, 0)).setPositiveButton("Submit", new ActionClickListener2(2, intHolder, activity)).setNegativeButton("Cancel", null).show();
                return kotlinUnit;
            }
            case 14:
                // The endpoint path is the conversation id plus an action suffix; for example, id
                // 42 while muted posts to "42/unmute".
                if (activity.muted) {
                    ChatApi.postAction(activity.conversationId + "/unmute", new ChatThreadAction(activity, 19));
                    return kotlinUnit;
                }
                ChatApi.postAction(activity.conversationId + "/mute", new ChatThreadAction(activity, 19));
                return kotlinUnit;
            case 15:
                // Same pattern as muting, keyed on blocked, with callback code 20 instead of 19.
                if (activity.blocked) {
                    ChatApi.postAction(activity.conversationId + "/unblock", new ChatThreadAction(activity, 20));
                    return kotlinUnit;
                }
                ChatApi.postAction(activity.conversationId + "/block", new ChatThreadAction(activity, 20));
                return kotlinUnit;
            case 16: {
                SimpleDateFormat format = ChatThreadActivity.DATE_FORMAT;
                ChatApi chatApi = ChatApi.INSTANCE;
                long conversationId = activity.conversationId;
                ChatThreadAction callback = new ChatThreadAction(activity, 1);
                // Archiving goes through fetchAndNotify rather than postAction, with
                // ChatThreadAction code 1 as the callback.
                ChatApi.fetchAndNotify(conversationId + "/archive", callback);
                return kotlinUnit;
            }
            // Any code outside 0 to 16, negative values included, lands here and asks for delete
            // confirmation.
            default: {
                SimpleDateFormat format = ChatThreadActivity.DATE_FORMAT;
                AlertDialog.Builder title = new AlertDialog.Builder(activity, R.style.DranoTixDialogTheme).setTitle("Delete this conversation?");
                CallTarget peerRef = activity.target;
                // Uses the peer's display name when a target is set and falls back to "they" when
                // it is null.
                title.setMessage("It'll be removed from your inbox — it comes back if " + (peerRef != null ? peerRef.displayName() : "they") + " message you again.").setPositiveButton("Delete", new ConfirmClickListener(activity, 0)).setNegativeButton("Cancel", null).show();
                return kotlinUnit;
            }
        }
    }
}
