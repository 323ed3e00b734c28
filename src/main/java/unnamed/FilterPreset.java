package unnamed;

import android.graphics.ColorMatrix;

/**
 * A photo filter look: saturation, contrast, per-channel gains and a fade that lifts the blacks.
 * Its colour matrix is built on first use.
 */
public final class FilterPreset {
    public final String id;
    public final String label;
    public final float saturation;
    public final float contrast;
    public final float red;
    public final float green;
    public final float blue;
    /** Added to every channel, in 0..255 units. */
    public final float fade;
    public final LazyValue matrix;

    public FilterPreset(String id, String label, float saturation, float contrast, float red, float green, float blue, float fade) {
        this.id = id;
        this.label = label;
        this.saturation = saturation;
        this.contrast = contrast;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.fade = fade;
        this.matrix = new LazyValue(this::buildMatrix);
    }

    /** Bit i of mask set means parameter i is left out: contrast 0, gains 1, fade 0, saturation 1. */
    public FilterPreset(String id, String label, float saturation, float contrast, float red, float green, float blue, float fade, int mask) {
        this(id, label, (mask & 4) != 0 ? 1.0f : saturation, (mask & 8) != 0 ? 0.0f : contrast,
                (mask & 16) != 0 ? 1.0f : red, (mask & 32) != 0 ? 1.0f : green, (mask & 64) != 0 ? 1.0f : blue,
                (mask & 128) != 0 ? 0.0f : fade);
    }

    /** Saturation, then contrast around mid grey, then the channel gains, then the fade. */
    public ColorMatrix buildMatrix() {
        ColorMatrix result = new ColorMatrix();
        result.setSaturation(Math.max(0.0f, saturation));
        float scale = 1.0f + contrast;
        float shift = 128.0f * (1.0f - scale);
        result.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, shift,
                0, scale, 0, 0, shift,
                0, 0, scale, 0, shift,
                0, 0, 0, 1, 0}));
        result.postConcat(new ColorMatrix(new float[]{
                red, 0, 0, 0, fade,
                0, green, 0, 0, fade,
                0, 0, blue, 0, fade,
                0, 0, 0, 1, 0}));
        return result;
    }
}
