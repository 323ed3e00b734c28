package unnamed;

/**
 * A font the text tools offer: its id (as TextPayload.fontId stores it) and its chip label.
 */
public final class FontOption {
    public final String id;
    public final String label;

    public FontOption(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
