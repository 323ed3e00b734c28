/*
 * Handles results and taps for the sticker library screen, with kind choosing the behaviour. Kind
 * 0 shows a loaded sticker list, kinds 1 and 2 handle the outcome of sending a sticker, and any
 * other value handles a tapped sticker. The tap branch starts sends on StickerApi.EXECUTOR with
 * new instances of this class of kind 1 or 2, so the send outcome comes back into this same
 * invoke. Every branch returns KotlinUnit.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.stickers.StickerLibraryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class StickerLibraryCallback implements ResultCallback9 {

    /**
     * Selects the switch branch in invoke and is fixed at construction.
     */
    public final int kind;
    public final StickerLibraryActivity activity;

    public StickerLibraryCallback(StickerLibraryActivity stickerLibraryActivity, int kind) {
        this.kind = kind;
        this.activity = stickerLibraryActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        StickerLibraryActivity stickerLibraryActivity = activity;
        switch (i) {
            case 0:
                GifResult gifResult = (GifResult) obj;
                int i2 = StickerLibraryActivity.STABILITY;
                gifResult.getClass();
                List list = gifResult.items;
                StickerLibraryBinding binding = stickerLibraryActivity.binding;
                // When binding has not been set yet, Intrinsics.throwUninitialized reports it by
                // name and the method ends in a throw; the adapter check below works the same way.
                if (binding == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                // The progress view is hidden before the success check, so it also goes away on
                // failure.
                binding.progress.setVisibility(View.GONE);
                if (!gifResult.success) {
                    String str = gifResult.error;
                    // A missing error text falls back to a default message.
                    if (str == null) {
                        str = "Couldn't load your stickers.";
                    }
                    Toast.makeText(stickerLibraryActivity, str, Toast.LENGTH_SHORT).show();
                } else {
                    OfficialGifAdapter officialGifAdapter = stickerLibraryActivity.adapter;
                    if (officialGifAdapter == null) {
                        Intrinsics.throwUninitialized("adapter");
                        throw null;
                    }
                    officialGifAdapter.setItems(list);
                    StickerLibraryBinding binding2 = stickerLibraryActivity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // The empty state is shown only when the loaded list is empty.
                    binding2.emptyState.setVisibility(!list.isEmpty() ? View.GONE : View.VISIBLE);
                }
                return kotlinUnit;
            case 1:
                StickerResult stickerResult = (StickerResult) obj;
                int i3 = StickerLibraryActivity.STABILITY;
                stickerResult.getClass();
                // A failed send shows the error text or a default and leaves the screen open; a
                // successful send closes it.
                if (!stickerResult.success) {
                    String str2 = stickerResult.errorMessage;
                    if (str2 == null) {
                        str2 = "Couldn't send that sticker.";
                    }
                    Toast.makeText(stickerLibraryActivity, str2, Toast.LENGTH_SHORT).show();
                } else {
                    stickerLibraryActivity.finish();
                }
                return kotlinUnit;
            case 2:
                StickerResult stickerResult2 = (StickerResult) obj;
                int i4 = StickerLibraryActivity.STABILITY;
                stickerResult2.getClass();
                // Same as kind 1; kind 2 is used for sends to a user and kind 1 for sends to a
                // group.
                if (!stickerResult2.success) {
                    String str3 = stickerResult2.errorMessage;
                    if (str3 == null) {
                        str3 = "Couldn't send that sticker.";
                    }
                    Toast.makeText(stickerLibraryActivity, str3, Toast.LENGTH_SHORT).show();
                } else {
                    stickerLibraryActivity.finish();
                }
                return kotlinUnit;
            default:
                final Sticker sticker = (Sticker) obj;
                int i5 = StickerLibraryActivity.STABILITY;
                sticker.getClass();
                // In pick mode a tap sends the sticker: to targetGroupId when it is above zero,
                // otherwise to targetUserId. The first SendStickerTask argument is 1 for a group
                // and 0 for a user.
                if (stickerLibraryActivity.isPickMode()) {
                    long j = stickerLibraryActivity.targetGroupId;
                    if (j > 0) {
                        ExecutorService executorService = StickerApi.EXECUTOR;
                        long j2 = sticker.id;
                        StickerLibraryCallback stickerLibraryCallback = new StickerLibraryCallback(stickerLibraryActivity, 1);
                        StickerApi.EXECUTOR.execute(new SendStickerTask(1, j, j2, stickerLibraryCallback, ""));
                    } else {
                        ExecutorService executorService2 = StickerApi.EXECUTOR;
                        long j3 = stickerLibraryActivity.targetUserId;
                        long j4 = sticker.id;
                        StickerLibraryCallback stickerLibraryCallback2 = new StickerLibraryCallback(stickerLibraryActivity, 2);
                        StickerApi.EXECUTOR.execute(new SendStickerTask(0, j3, j4, stickerLibraryCallback2, ""));
                    }
                } else {
                    if (stickerLibraryActivity.currentTab
                        == StickerTab.DISCOVER) {
                        // On the discover tab a tap adds an unsaved sticker to the library, and a
                        // sticker that is already saved does nothing.
                        if (!sticker.isSaved) {
                            ExecutorService executorService3 = StickerApi.EXECUTOR;
                            StickerApi.addToLibrary(
                                    sticker.id,
                                    new StickerSaveCallback(
                                            stickerLibraryActivity,
                                            sticker,
                                            2));
                        }
                    } else {
                        StickerLibraryActivity stickerLibraryActivity2 = stickerLibraryActivity;
                        // The action sheet always starts with Share and ends with Remove from
                        // library, the only item with the true flag. "Share with everyone" sits
                        // between them only when moderationStatus is not "approved", so an
                        // approved sticker gets two items.
                        ArrayList items =
                                ListUtils.arrayListOf(
                                        new ActionSheetItem[] {
                                            new ActionSheetItem(
                                                    R.drawable.ic_share,
                                                    "Share",
                                                    false,
                                                    new StickerMenuAction(
                                                            stickerLibraryActivity2,
                                                            sticker,
                                                            1))
                                        });
                        if (!Intrinsics.areEqual(sticker.moderationStatus, "approved")) {
                            items.add(
                                    new ActionSheetItem(
                                            R.drawable.ic_send,
                                            "Share with everyone",
                                            false,
                                            new StickerMenuAction(stickerLibraryActivity2, sticker, 2)));
                        }
                        items.add(
                                new ActionSheetItem(
                                        R.drawable.ic_trash,
                                        "Remove from library",
                                        true,
                                        new StickerMenuAction(stickerLibraryActivity2, sticker, 0)));
                        BottomSheets.show(stickerLibraryActivity2, items, null);
                    }
                }
                return kotlinUnit;
        }
    }
}
