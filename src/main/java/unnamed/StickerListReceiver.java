package unnamed;

/**
 * Takes the official sticker list (a GifResult) on the main thread, keeps its stickers in
 * allStickers and redraws the sticker panel through its holder.
 */
public final class StickerListReceiver implements ResultCallback9 {
    public final ObjectRef allStickers;
    public final FilterState23 state;
    public final ObjectRef renderHolder;

    public StickerListReceiver(ObjectRef allStickers, FilterState23 state, ObjectRef renderHolder) {
        this.allStickers = allStickers;
        this.state = state;
        this.renderHolder = renderHolder;
    }

    @Override
    public final Object invoke(Object value) {
        GifResult result = (GifResult) value;
        this.state.loaded = true;
        this.state.error = result.success ? null : (result.error != null ? result.error : "Couldn't load the stickers");
        this.allStickers.element = result.items != null ? result.items : EmptyList.INSTANCE;
        Object render = this.renderHolder.element;
        if (render != null) {
            ((Action2) render).invoke();
        }
        return KotlinUnit.INSTANCE;
    }
}
