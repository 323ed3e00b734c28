package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * Supplies one TextEffects property picked by index. The source is read on every get, so later
 * edits to the effects show up.
 */
public final class TimelineValueSupplier implements Action2 {
    public final int index;
    public final TextEffects source;

    public TimelineValueSupplier(TextEffects textEffects, int i) {
        this.index = i;
        this.source = textEffects;
    }

    @Override
    public final Object get() {
        // Indices 0 to 8 return each effect's value object itself. Indices 9 to 28 return boxed
        // float parameters. Any other index, negative included, returns stroke opacity.
        switch (this.index) {
            case 0:
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The stored object is returned as it is, not a snapshot.
                return this.source.stroke.value;
            case 1:
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.source.dropShadow.value;
            case 2:
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.source.outerGlow.value;
            case 3:
                int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.source.innerShadow.value;
            case 4:
                int i5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.source.innerGlow.value;
            case 5:
                int i6 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.source.satin.value;
            case 6:
                int i7 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.source.colorOverlay.value;
            case 7:
                int i8 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.source.gradientOverlay.value;
            case 8:
                int i9 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.source.bevel.value;
            case 9:
                int i10 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // colorOverlay exposes only opacity and size here.
                return Float.valueOf(this.source.colorOverlay.opacity);
            case 10:
                int i11 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.colorOverlay.size);
            case 11:
                int i12 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // bevel, innerShadow and satin each expose five parameters: opacity, size, angle,
                // distance and spread, in that index order.
                return Float.valueOf(this.source.bevel.opacity);
            case 12:
                int i13 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.bevel.size);
            case 13:
                int i14 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.bevel.angle);
            case 14:
                int i15 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.bevel.distance);
            case 15:
                int i16 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.bevel.spread);
            case 16:
                int i17 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // outerGlow exposes only opacity, size and angle.
                return Float.valueOf(this.source.outerGlow.opacity);
            case 17:
                int i18 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.outerGlow.size);
            case 18:
                int i19 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.outerGlow.angle);
            case 19:
                int i20 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.innerShadow.opacity);
            case 20:
                int i21 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.innerShadow.size);
            case 21:
                int i22 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.innerShadow.angle);
            case 22:
                int i23 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.innerShadow.distance);
            case 23:
                int i24 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.innerShadow.spread);
            case 24:
                int i25 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.satin.opacity);
            case 25:
                int i26 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.satin.size);
            case 26:
                int i27 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.satin.angle);
            case 27:
                int i28 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.satin.distance);
            case 28:
                int i29 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.satin.spread);
            // stroke.opacity has no numbered case, so any index outside 0 to 28 lands here instead
            // of failing.
            default:
                int i30 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.stroke.opacity);
        }
    }
}
