package unnamed;

/** Questions the renderer asks about a clip's source. */
public final class ClipAnalyzer {
    private ClipAnalyzer() {
    }

    /**
     * True when the clip's frames are made by the editor (no source, or a still image or sound
     * source) rather than decoded from a video, so the player can't show it as it is.
     */
    public static boolean isGenerated(Clip clip) {
        SourceRef source = clip.source;
        return source == null || source.type != MediaKind2.VIDEO;
    }
}
