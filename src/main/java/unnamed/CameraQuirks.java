package unnamed;

/**
 * Gives the quirks of the camera a graph runs on.
 */
public final class CameraQuirks {
    public final QuirkSet quirks;

    public CameraQuirks(QuirkSet quirks) {
        this.quirks = quirks;
    }

    public QuirkSet getQuirks() {
        return this.quirks;
    }
}
