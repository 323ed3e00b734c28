/*
 * Returns one property of a TextEffects object, chosen by the index fixed at construction. Nothing
 * is cached: each invoke reads the field again, so changes made to the effects after construction
 * show through. The result type depends on the index, so callers must cast to what their index
 * yields.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TimelineValueSupplier implements Action2 {
    public final int index;
    public final TextEffects source;

    public TimelineValueSupplier(TextEffects textEffects, int i) {
        // The index is stored unchecked.
        this.index = i;
        this.source = textEffects;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 8 return whether each effect is on. Indices 9 to 28 return its colours (hex
        // strings) and boxed float parameters. Any other index, negative included, returns the
        // stroke colour.
        switch (this.index) {
            case 0:
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Boolean.valueOf returns the shared TRUE or FALSE instance.
                return Boolean.valueOf(this.source.stroke.enabled);
            case 1:
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // dropShadow, innerGlow and gradientOverlay expose only their on/off flag through
                // this class.
                return Boolean.valueOf(this.source.dropShadow.enabled);
            case 2:
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Boolean.valueOf(this.source.outerGlow.enabled);
            case 3:
                int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Boolean.valueOf(this.source.innerShadow.enabled);
            case 4:
                int i5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Boolean.valueOf(this.source.innerGlow.enabled);
            case 5:
                int i6 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Boolean.valueOf(this.source.satin.enabled);
            case 6:
                int i7 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Boolean.valueOf(this.source.colorOverlay.enabled);
            case 7:
                int i8 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The gradient overlay's flag is the field named on, not enabled.
                return Boolean.valueOf(this.source.gradientOverlay.on);
            case 8:
                int i9 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Boolean.valueOf(this.source.bevel.enabled);
            case 9:
                int i10 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // colorOverlay exposes only its colour and opacity here.
                return this.source.colorOverlay.colorHex;
            case 10:
                int i11 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Float.valueOf boxes the current value on each call, so compare results with
                // equals rather than ==. For example, index 14 yields effects.bevel.angle as a
                // Float.
                return Float.valueOf(this.source.colorOverlay.opacity);
            case 11:
                int i12 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // bevel exposes its highlight and shadow colours, opacity, angle and size;
                // innerShadow and satin their colour, opacity, angle, distance and size.
                return this.source.bevel.highlightHex;
            case 12:
                int i13 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.source.bevel.shadowHex;
            case 13:
                int i14 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.bevel.opacity);
            case 14:
                int i15 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.bevel.angle);
            case 15:
                int i16 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.bevel.size);
            case 16:
                int i17 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // outerGlow exposes only its colour, opacity and size.
                return this.source.outerGlow.colorHex;
            case 17:
                int i18 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.outerGlow.opacity);
            case 18:
                int i19 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The outerGlow size slot reads its blur field.
                return Float.valueOf(this.source.outerGlow.blur);
            case 19:
                int i20 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.source.innerShadow.colorHex;
            case 20:
                int i21 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.innerShadow.opacity);
            case 21:
                int i22 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.innerShadow.angle);
            case 22:
                int i23 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.innerShadow.distance);
            case 23:
                int i24 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // innerShadow's size slot also reads blur, while satin at case 28 reads a field
                // named size.
                return Float.valueOf(this.source.innerShadow.blur);
            case 24:
                int i25 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return this.source.satin.colorHex;
            case 25:
                int i26 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.satin.opacity);
            case 26:
                int i27 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.satin.angle);
            case 27:
                int i28 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.satin.distance);
            case 28:
                int i29 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Float.valueOf(this.source.satin.size);
            // The stroke colour has no numbered case, so any index outside 0 to 28 lands here
            // instead of failing.
            default:
                int i30 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // stroke is read only at case 0 and here, so it exposes just its flag and its
                // colour.
                return this.source.stroke.colorHex;
        }
    }
}
