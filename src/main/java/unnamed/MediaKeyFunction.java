/*
 * Bundles many small conversion functions behind one ResultCallback9, with variant choosing which
 * one each invoke runs. Variants 0 to 8 apply a text style preset to a TextPayload and then adjust
 * its effect objects in place, returning KotlinUnit.INSTANCE. Variant 9 returns its String
 * argument, and the rest turn a Float or Double control value into a display label such as a
 * duration, percentage, decibel level, frequency, pitch, size, pan or angle. The argument must
 * have the type its variant casts to, or the cast throws ClassCastException.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.Arrays;

public final class MediaKeyFunction implements ResultCallback9 {
    public final int variant;

    public MediaKeyFunction(int i) {
        this.variant = i;
    }

    @Override // unnamed.ResultCallback9
    public final Object invoke(Object obj) {
        // Returned by every style variant, since those work by mutating the payload rather than
        // building a result.
        KotlinUnit unit = KotlinUnit.INSTANCE;
        TextPayload payload;
        switch (this.variant) {
            case 0:
                payload = (TextPayload) obj;
                // This preset relies on applyStyle alone and touches no effect object afterwards.
                TextStylePresets.applyStyle(payload, "poppins", "FFFFFF", HighlightStyle.FILLED, "FF2D91");
                return unit;
            case 1:
                payload = (TextPayload) obj;
                TextStylePresets.applyStyle(payload, "playfair", "111111", HighlightStyle.HIGHLIGHT, "FFE34D");
                return unit;
            case 2:
                payload = (TextPayload) obj;
                TextStylePresets.applyStyle(payload, "caveat", "F3F3F3", HighlightStyle.NONE, "000000");
                // Effects are edited on the payload's own objects after applyStyle runs, so these
                // values replace anything applyStyle set for the shadow and stroke.
                TextEffects effects2 = payload.effects;
                ShadowStyle shadow2 = effects2.dropShadow;
                shadow2.enabled = true;
                shadow2.colorHex = "000000";
                shadow2.opacity = 0.35f;
                shadow2.blur = 0.12f;
                shadow2.distance = 0.02f;
                OutlineStyle outline2 = effects2.stroke;
                outline2.enabled = true;
                outline2.colorHex = "FFFFFF";
                outline2.width = 0.02f;
                outline2.opacity = 0.5f;
                return unit;
            // Like variant 2 it enables a shadow and a stroke, but it also fixes the shadow angle
            // and leaves stroke opacity as it was.
            case 3:
                payload = (TextPayload) obj;
                TextStylePresets.applyStyle(payload, "bebas", "FFFFFF", HighlightStyle.NONE, "000000");
                TextEffects effects3 = payload.effects;
                ShadowStyle shadow3 = effects3.dropShadow;
                shadow3.enabled = true;
                shadow3.colorHex = "FF2D91";
                shadow3.opacity = 1.0f;
                shadow3.distance = 0.12f;
                shadow3.blur = 0.0f;
                shadow3.angle = 45.0f;
                OutlineStyle outline3 = effects3.stroke;
                outline3.enabled = true;
                outline3.colorHex = "000000";
                outline3.width = 0.05f;
                return unit;
            // Turns on three effects at once: a gradient overlay, a bevel and an outer glow.
            case 4:
                payload = (TextPayload) obj;
                TextStylePresets.applyStyle(payload, "poppins", "E6FBFF", HighlightStyle.NONE, "000000");
                TextEffects effects4 = payload.effects;
                GradientOverlayFX gradient = effects4.gradientOverlay;
                gradient.on = true;
                gradient.startHex = "FFFFFF";
                gradient.endHex = "6FD3FF";
                gradient.angle = 90.0f;
                BevelStyle bevel = effects4.bevel;
                bevel.enabled = true;
                bevel.highlightHex = "FFFFFF";
                bevel.shadowHex = "0E5A7A";
                bevel.opacity = 0.7f;
                bevel.size = 0.06f;
                GlowStyle glow2 = effects4.outerGlow;
                glow2.enabled = true;
                glow2.colorHex = "9BE8FF";
                glow2.opacity = 0.6f;
                glow2.blur = 0.14f;
                return unit;
            case 5:
                payload = (TextPayload) obj;
                TextStylePresets.applyStyle(payload, "bebas", "000000", HighlightStyle.FILLED, "FFFFFF");
                return unit;
            case 6:
                payload = (TextPayload) obj;
                TextStylePresets.applyStyle(payload, "bebas", "FFFFFF", HighlightStyle.NONE, "000000");
                TextEffects effects5 = payload.effects;
                OutlineStyle outline4 = effects5.stroke;
                outline4.enabled = true;
                outline4.colorHex = "000000";
                outline4.width = 0.09f;
                // Only this preset sets the stroke placement, to OUTSIDE.
                outline4.placement = OutlinePlacement.OUTSIDE;
                return unit;
            case 7:
                payload = (TextPayload) obj;
                TextStylePresets.applyStyle(payload, "poppins", "7CF6FF", HighlightStyle.NONE, "000000");
                // Enables both the outer and the inner glow.
                TextEffects effects6 = payload.effects;
                GlowStyle glow3 = effects6.outerGlow;
                glow3.enabled = true;
                glow3.colorHex = "00E5FF";
                glow3.opacity = 0.95f;
                glow3.blur = 0.28f;
                GlowStyle glow4 = effects6.innerGlow;
                glow4.enabled = true;
                glow4.colorHex = "FFFFFF";
                glow4.opacity = 0.6f;
                glow4.blur = 0.08f;
                return unit;
            case 8:
                payload = (TextPayload) obj;
                TextStylePresets.applyStyle(payload, "pacifico", "FFD1EC", HighlightStyle.NONE, "000000");
                GlowStyle glow5 = payload.effects.outerGlow;
                glow5.enabled = true;
                glow5.colorHex = "FF2D91";
                glow5.opacity = 1.0f;
                glow5.blur = 0.3f;
                return unit;
            case 9:
                // Identity: the String comes back as given.
                String str = (String) obj;
                return str;
            case 10:
                // Seconds with one decimal, so 1.5f gives "1.5 s"; String.format uses the default
                // locale, so the decimal separator can differ.
                float floatValue = (Float) obj;
                int i = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                String format = String.format("%.1f s", Arrays.copyOf(new Object[]{Float.valueOf(floatValue)}, 1));
                return format;
            case 11:
                float floatValue2 = (Float) obj;
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                String format2 = String.format("%.1f s", Arrays.copyOf(new Object[]{Float.valueOf(floatValue2)}, 1));
                return format2;
            case 12:
                // Fraction to percent: multiplied by 100 and truncated toward zero by the int
                // cast, so 0.5f gives 50 and 0.999f gives 99 before the percent sign is added.
                float floatValue3 = (Float) obj;
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return StringHelpers.concatIntString((int) (floatValue3 * 100.0f), "%");
            case 13:
                // The plus flag always prints a sign and zero decimals round the value, so 3.0f
                // gives "+3 dB" and -6.0f gives "-6 dB"; variants 14 and 15 format the same way.
                float floatValue4 = (Float) obj;
                int i4 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                String format3 = String.format("%+.0f dB", Arrays.copyOf(new Object[]{Float.valueOf(floatValue4)}, 1));
                return format3;
            case 14:
                float floatValue5 = (Float) obj;
                int i5 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                String format4 = String.format("%+.0f dB", Arrays.copyOf(new Object[]{Float.valueOf(floatValue5)}, 1));
                return format4;
            case 15:
                float floatValue6 = (Float) obj;
                int i6 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                String format5 = String.format("%+.0f dB", Arrays.copyOf(new Object[]{Float.valueOf(floatValue6)}, 1));
                return format5;
            case 16:
                // Values under 20 read as off; others are truncated to whole hertz, so 80.7 gives
                // 80 followed by " Hz".
                double doubleValue = (Double) obj;
                int i7 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return doubleValue < 20.0d ? "off" : StringHelpers.concatIntString((int) doubleValue, " Hz");
            case 17:
                // Values under 500 read as off; others are shown in kilohertz with one decimal, so
                // 2500.0 gives "2.5 kHz".
                double doubleValue2 = (Double) obj;
                int i8 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return doubleValue2 < 500.0d ? "off" : String.format("%.1f kHz", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue2 / 1000.0d)}, 1));
            case 18:
                // Magnitudes under 0.5 read as off; otherwise Math.rint rounds to the nearest
                // whole semitone with ties going to the even number, so -1.6 gives "-2 semitones"
                // and 2.5 gives "+2 semitones".
                double doubleValue3 = (Double) obj;
                int i9 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return Math.abs(doubleValue3) < 0.5d ? "off" : String.format("%+.0f semitones", Arrays.copyOf(new Object[]{Double.valueOf(Math.rint(doubleValue3))}, 1));
            case 19:
                // Three bands: below 0.34 is small, below 0.67 is medium and anything else is
                // large, so 0.5 gives medium.
                double doubleValue4 = (Double) obj;
                int i10 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return doubleValue4 < 0.34d ? "small" : doubleValue4 < 0.67d ? "medium" : "large";
            case 20:
                // Truncated to whole milliseconds, so 12.9 shows as 12.
                double doubleValue5 = (Double) obj;
                int i11 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return StringHelpers.concatIntString((int) doubleValue5, " ms");
            case 21:
                // Same truncating percentage as the float variants, but for a Double.
                double doubleValue6 = (Double) obj;
                int i12 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return StringHelpers.concatIntString((int) (doubleValue6 * 100.0d), "%");
            case 22:
                // Below 0.05 is mono and exactly 1.0 is normal; anything else is a truncated
                // percentage, so 1.5 gives 150.
                double doubleValue7 = (Double) obj;
                int i13 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return doubleValue7 < 0.05d ? "mono" : doubleValue7 == 1.0d ? "normal" : StringHelpers.concatIntString((int) (doubleValue7 * 100.0d), "%");
            case 23:
                // Signed decibels with one decimal, so 0.0 gives "+0.0 dB".
                double doubleValue8 = (Double) obj;
                int i14 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                String format6 = String.format("%+.1f dB", Arrays.copyOf(new Object[]{Double.valueOf(doubleValue8)}, 1));
                return format6;
            case 24:
                float floatValue7 = (Float) obj;
                int i15 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return StringHelpers.concatIntString((int) (floatValue7 * 100.0f), "%");
            case 25:
                float floatValue8 = (Float) obj;
                int i16 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return StringHelpers.concatIntString((int) (floatValue8 * 100.0f), "%");
            case 26:
                // Pan position: exactly zero is centre, negatives get an L label with the
                // magnitude as a percentage and positives an R label, so -0.25f shows L with 25
                // and 0.4f shows R with 40.
                float floatValue9 = (Float) obj;
                int i17 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                if (floatValue9 == 0.0f) {
                    return "centre";
                }
                if (floatValue9 < 0.0f) {
                    return IntText.wrap((int) ((-floatValue9) * 100.0f), "L ", "%");
                }
                return IntText.wrap((int) (floatValue9 * 100.0f), "R ", "%");
            case 27:
                float floatValue10 = (Float) obj;
                int i18 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return StringHelpers.concatIntString((int) (floatValue10 * 100.0f), "%");
            case 28:
                float floatValue11 = (Float) obj;
                int i19 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return StringHelpers.concatIntString((int) (floatValue11 * 100.0f), "%");
            default:
                // Any variant not matched above lands here, showing the value truncated to whole
                // degrees with a degree sign, so 45.9f gives 45.
                float floatValue12 = (Float) obj;
                int i20 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                return StringHelpers.concatIntString((int) floatValue12, "\u00b0");
        }
    }
}
