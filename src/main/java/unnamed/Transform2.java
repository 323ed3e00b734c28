package unnamed;

/**
 * Where a clip is drawn at one moment, after keyframes and preset animations: centre (canvas
 * fractions), scale, rotation in degrees, opacity, and reveal (how much of a wipe-in is shown, 0..1).
 */
public final class Transform2 {
    public final float cx;
    public final float cy;
    public final float scale;
    public final float rotation;
    public final float opacity;
    public final float reveal;

    public Transform2(float cx, float cy, float scale, float rotation, float opacity, float reveal) {
        this.cx = cx;
        this.cy = cy;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.reveal = reveal;
    }

    /** Fully revealed. */
    public Transform2(float cx, float cy, float scale, float rotation, float opacity) {
        this(cx, cy, scale, rotation, opacity, 1.0f);
    }
}
