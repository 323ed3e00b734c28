/*
 * Runs one sticker menu choice, picked by kind, by queuing work on StickerApi.EXECUTOR and
 * returning KotlinUnit.INSTANCE straight away. Kind 0, and any kind other than 0 or 1, hand the
 * sticker id and a callback to TaskRunnable12, with 9 or 10 as its last argument; kind 1 hands the
 * activity and sticker to BackgroundTask. EXECUTOR has a single thread, so this work runs only
 * after any sticker call that was queued earlier.
 */
package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.stickers.StickerLibraryActivity;

/**
 * An entry of a sticker's menu in the library: kind 0 removes it from the library, 1 shares the
 * image through the system share sheet, 2 asks for it to be made public (it goes to review).
 */
public final class StickerMenuAction implements Action2 {
    public final StickerLibraryActivity activity;
    public final Sticker sticker;
    public final int kind;

    public StickerMenuAction(StickerLibraryActivity activity, Sticker sticker, int kind) {
        this.activity = activity;
        this.sticker = sticker;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                StickerApi.EXECUTOR.execute(new TaskRunnable12(sticker.id, new ResultCallback9() {
                    @Override
                    public Object invoke(Object obj) {
                        // Casts the result to StickerResult; on success the sticker is removed
                        // from the activity, otherwise a toast shows the result's errorMessage, or
                        // the fixed text when that is null.
                        StickerResult result = (StickerResult) obj;
                        if (result.success) {
                            activity.removeSticker(sticker);
                        } else {
                            Toast.makeText(activity, result.errorMessage != null ? result.errorMessage : "Couldn't remove that sticker.", Toast.LENGTH_SHORT).show();
                        }
                        return KotlinUnit.INSTANCE;
                    }
                }, 9));
                break;
            case 1:
                // BackgroundTask 7 downloads the image into cacheDir/stickers, then 8 opens the share sheet.
                StickerApi.EXECUTOR.execute(new BackgroundTask(7, activity, sticker));
                break;
            // Reached by every kind other than 0 and 1, not just 2.
            default:
                StickerApi.EXECUTOR.execute(new TaskRunnable12(sticker.id, new ResultCallback9() {
                    @Override
                    public Object invoke(Object obj) {
                        // Failure is checked first, then alreadyPublic; only a result that passes
                        // both replaces the sticker.
                        SubmitResult result = (SubmitResult) obj;
                        if (!result.ok) {
                            Toast.makeText(activity, result.error != null ? result.error : "Couldn't share that sticker.", Toast.LENGTH_SHORT).show();
                        } else if (result.alreadyPublic) {
                            Toast.makeText(activity, "This sticker is already public.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "Sent for review. It shows in Discover once approved.", Toast.LENGTH_SHORT).show();
                            // Rebuilds the sticker with every field copied and only the last one,
                            // its status, replaced by result.status, or by "pending" when that is
                            // null.
                            activity.replaceSticker(sticker, new Sticker(sticker.id, sticker.imageUrl, sticker.width, sticker.height,
                                    sticker.isGif, sticker.isMine, sticker.isSaved, sticker.createdAt,
                                    result.status != null ? result.status : "pending"));
                        }
                        return KotlinUnit.INSTANCE;
                    }
                }, 10));
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
