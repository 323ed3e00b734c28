package unnamed;

import android.content.Intent;

/**
 * The sticker links of the comments sheet's emoji panel: kind 1 makes a new sticker, kind 0 opens
 * the sticker library. The sticker screens are named by class so the sheet doesn't load them.
 */
public final class PanelAction implements Action2 {
    public final CommentsSheet sheet;
    public final int kind;

    public PanelAction(CommentsSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String screen = this.kind == 1 ? "com.dranotix.dranotix.stickers.StickerMakerActivity"
                : "com.dranotix.dranotix.stickers.StickerLibraryActivity";
        this.sheet.startActivity(new Intent().setClassName(this.sheet.requireContext(), screen));
        return KotlinUnit.INSTANCE;
    }
}
