package unnamed;

/** One speech-bubble style a text layer can take: its id (stored in the layer) and its label. */
public final class BubbleStyleEntry {
    public final String id;
    public final String label;

    public BubbleStyleEntry(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
