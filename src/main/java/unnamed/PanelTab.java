package unnamed;

/** The tabs of the emoji, GIF and sticker picker. */
public enum PanelTab {
    EMOJI,
    GIF,
    STICKER
}
