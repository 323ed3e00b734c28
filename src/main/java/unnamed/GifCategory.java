package unnamed;

/**
 * A GIF search chip: its label, its emoji and the query it searches ("" for the trending feed).
 */
public final class GifCategory {
    public final String label;
    public final String emoji;
    public final String query;

    public GifCategory(String label, String emoji, String query) {
        this.label = label;
        this.emoji = emoji;
        this.query = query;
    }
}
