package unnamed;

/** The photo editor's tools; NONE when no tool panel is open. */
public enum EditorTool {
    NONE,
    FILTERS,
    ADJUST,
    CROP,
    TEXT,
    STICKERS,
    TAGS,
    TEMPLATES,
    RETOUCH
}
