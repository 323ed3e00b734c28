package unnamed;

/** A color to paint with: a gradient shader, or else a plain color (0: nothing to paint). */
public final class ColorSpec {
    /** The gradient (a Shader), or null. */
    public final Object shader;
    public int color;

    public ColorSpec(Object shader, int color) {
        this.shader = shader;
        this.color = color;
    }
}
