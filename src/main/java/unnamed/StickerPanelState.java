package unnamed;

/** What the editor's sticker panel shows: the chosen pack ("emoji", "official" or "gifs"). */
public final class StickerPanelState {
    public String pack = "emoji";
}
