package unnamed;

/**
 * The answer to saving a profile photo's framing: whether it was saved, the position stored
 * ("x% y%") and the zoom. The empty one is a failed save.
 */
public final class PhotoPosition {
    public final boolean saved;
    public final String label;
    public final float zoom;

    public PhotoPosition() {
        this(false, null, 1.0f);
    }

    public PhotoPosition(boolean saved, String pos, float zoom) {
        this.saved = saved;
        this.label = pos;
        this.zoom = zoom;
    }
}
