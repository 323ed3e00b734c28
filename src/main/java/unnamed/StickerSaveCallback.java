package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.stickers.StickerLibraryActivity;

/**
 * Answer of saving a Discover sticker into the user's library ({@link StickerResult}): on success
 * the cell is marked saved, otherwise the error is shown.
 */
public final class StickerSaveCallback implements ResultCallback9 {
    public final StickerLibraryActivity activity;
    public final Sticker sticker;
    public final int kind;

    public StickerSaveCallback(StickerLibraryActivity activity, Sticker sticker, int kind) {
        this.activity = activity;
        this.sticker = sticker;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        StickerResult result = (StickerResult) obj;
        if (result.success) {
            // 0x100 keeps the moderation status and sets isSaved.
            activity.replaceSticker(sticker, Sticker.copy(sticker, 0x100));
            Toast.makeText(activity, "Saved to your stickers.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, result.errorMessage != null ? result.errorMessage : "Couldn't save that sticker.", Toast.LENGTH_SHORT).show();
        }
        return KotlinUnit.INSTANCE;
    }
}
