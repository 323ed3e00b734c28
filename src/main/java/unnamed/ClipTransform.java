package unnamed;

import java.util.List;

/**
 * A transform of a drawn clip (scale, rotation, stretch, shift, blur, glitch). As a clip change
 * (given to the editor's applyClipEffect) it applies the picked choice to the clip: the block with
 * the picked item, or the picked crop option.
 */
public final class ClipTransform implements ResultCallback9 {
    public final float scale;
    public final float rotation;
    public final float scaleX;
    public final float translateY;
    public final float blur;
    public final float glitch;
    /** Clip change role: the block and its items, or the crop option and its list; index is the pick. */
    public final Function2 block;
    public final List items;
    public final CropOption cropOption;
    public final int index;

    public ClipTransform(
            final float scale,
            final float rotation,
            final float scaleX,
            final float translateY,
            final float blur,
            final float glitch,
            final int mask
    ) {
        // Each mask bit resets one field to its identity value. For example, mask 5 (0b101) forces
        // scale and scaleX to 1.0 and keeps rotation.
        this.scale = (mask & (0b1)) != 0 ? 1.0f : scale;
        this.rotation = (mask & (0b1 << 1)) != 0 ? 0.0f : rotation;
        this.scaleX = (mask & (0b1 << 2)) != 0 ? 1.0f : scaleX;
        this.translateY = (mask & (0b1 << 3)) != 0 ? 0.0f : translateY;
        this.blur = (mask & (0b1 << 4)) != 0 ? 0.0f : blur;
        this.glitch = (mask & (0b1 << 5)) != 0 ? 0.0f : glitch;
        this.block = null;
        this.items = null;
        this.cropOption = null;
        this.index = -1;
    }

    /** A change running block with the clip and items[index]; mask is the default-arguments mask (unused). */
    public ClipTransform(Function2 block, List items, int index, int mask) {
        this(block, items, null, index);
    }

    /** A crop change: options[index] (or option, when index is outside the list) becomes the clip's crop. */
    public ClipTransform(CropOption option, List options, int index) {
        this(null, options, option, index);
    }

    /** A clip change with the identity transform. */
    private ClipTransform(Function2 block, List items, CropOption cropOption, int index) {
        this.scale = 1.0f;
        this.rotation = 0.0f;
        this.scaleX = 1.0f;
        this.translateY = 0.0f;
        this.blur = 0.0f;
        this.glitch = 0.0f;
        this.block = block;
        this.items = items;
        this.cropOption = cropOption;
        this.index = index;
    }

    /** Applies the change to the clip. */
    @Override
    public Object invoke(Object value) {
        Clip clip = (Clip) value;
        if (block != null) {
            return block.invoke(clip, items.get(index));
        }
        CropOption picked = index >= 0 && index < items.size() ? (CropOption) items.get(index) : cropOption;
        SourceRef source = clip.source;
        float width = source == null ? 1f : source.naturalWidth;
        float height = source == null ? 1f : source.naturalHeight;
        AspectSelectAction.centreCrop(clip.transform, width, height, picked.ratio);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClipTransform)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode.
        return (Float.compare(this.scale, ((ClipTransform) o).scale) == 0)
                && (Float.compare(this.rotation, ((ClipTransform) o).rotation) == 0)
                && (Float.compare(this.scaleX, ((ClipTransform) o).scaleX) == 0)
                && (Float.compare(this.translateY, ((ClipTransform) o).translateY) == 0)
                && (Float.compare(this.blur, ((ClipTransform) o).blur) == 0)
                && (Float.compare(this.glitch, ((ClipTransform) o).glitch) == 0);
    }

    @Override
    public final int hashCode() {
        // The mask is not stored, so transforms built from different masks are equal when their
        // resulting fields match.
        int hash = Float.hashCode(this.scale) * 31;
        hash = Registry.combine(hash, rotation, 31);
        hash = Registry.combine(hash, scaleX, 31);
        hash = Registry.combine(hash, translateY, 31);
        hash = Registry.combine(hash, blur, 31);
        return Float.hashCode(glitch) + hash;
    }

    @Override
    public final String toString() {
        return "XForm(" +
                "scale=" + scale +
                ", rot=" + rotation +
                ", sx=" + scaleX +
                ", dy=" + translateY +
                ", blur=" + blur +
                ", glitch=" + glitch +
                ")";
    }
}
