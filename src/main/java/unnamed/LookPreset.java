package unnamed;

/**
 * A colour look the editor camera previews live: its filter id and the chip title.
 */
public final class LookPreset {
    public final String id;
    public final String title;

    public LookPreset(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
