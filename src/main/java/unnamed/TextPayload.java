/*
 * Holds the style of one text element: content, hex colors, alignment, highlight, stroke, size
 * fraction, font id, effects, bubble, tracking, curve, and a highlight prefix with its color. The
 * full constructor rejects null references, the masked constructor fills defaults for selected
 * arguments, and copy rebuilds a payload with new text and prefix. equals, hashCode and toString
 * cover every field except presetName. Most fields are mutable, so changing one after the object
 * is stored in a hash-based collection changes its hash.
 */
package unnamed;

public final class TextPayload {
    public String text;

    public String colorHex;

    public TextAlign align;

    public HighlightStyle background;

    public String backgroundHex;

    /**
     * strokeHex, strokeWidth, highlightPrefix and highlightHex are final; every other field can be
     * changed after construction.
     */
    public final String strokeHex;

    public final float strokeWidth;

    public float sizeFraction;

    public String fontId;

    public TextEffects effects;

    /** The name a style preset keeps when it is applied (DispatchingContinuation 7). */
    public String presetName;

    public String bubble;

    public String bubbleHex;

    public float tracking;

    public float curve;

    /**
     * highlightPrefix is not among the masked constructor's arguments; copy can set it to any int.
     */
    public final int highlightPrefix;
    public final String highlightHex;

    /**
     * Every reference argument is checked with getClass, so a null throws NullPointerException
     * before any field is set. The float and int arguments are taken as given, and presetName is
     * not a parameter, so it stays null.
     */
    public TextPayload(String text, String colorHex, TextAlign align, HighlightStyle background, String backgroundHex, String strokeHex, float strokeWidth, float sizeFraction, String fontId, TextEffects effects, String bubble, String bubbleHex, float tracking, float curve, int highlightPrefix, String highlightHex) {
        text.getClass();
        colorHex.getClass();
        align.getClass();
        background.getClass();
        backgroundHex.getClass();
        strokeHex.getClass();
        fontId.getClass();
        effects.getClass();
        bubble.getClass();
        bubbleHex.getClass();
        highlightHex.getClass();
        this.text = text;
        this.colorHex = colorHex;
        this.align = align;
        this.background = background;
        this.backgroundHex = backgroundHex;
        this.strokeHex = strokeHex;
        this.strokeWidth = strokeWidth;
        this.sizeFraction = sizeFraction;
        this.fontId = fontId;
        this.effects = effects;
        this.bubble = bubble;
        this.bubbleHex = bubbleHex;
        this.tracking = tracking;
        this.curve = curve;
        this.highlightPrefix = highlightPrefix;
        this.highlightHex = highlightHex;
    }

    // Each set bit of mask replaces the matching argument with its default; the highlight prefix always starts at 0.
    public TextPayload(String text, String colorHex, TextAlign align, HighlightStyle background, String backgroundHex, String strokeHex, float strokeWidth, float sizeFraction, String fontId, TextEffects effects, String bubble, String bubbleHex, float tracking, float curve, String highlightHex, int mask) {
        // Example: mask 6 (2 | 4) gives colorHex "FFFFFF" and TextAlign.CENTER, with every other
        // value taken from the arguments. Mask bit 512 builds a fresh TextEffects. Bit 16384 is
        // never tested here.
        this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? "FFFFFF" : colorHex, (mask & 4) != 0 ? TextAlign.CENTER : align, (mask & 8) != 0 ? HighlightStyle.NONE : background, (mask & 16) != 0 ? "000000" : backgroundHex, (mask & 32) != 0 ? "000000" : strokeHex, (mask & 64) != 0 ? 0.0f : strokeWidth, (mask & 128) != 0 ? 0.09f : sizeFraction, (mask & 256) != 0 ? "poppins" : fontId, (mask & 512) != 0 ? new TextEffects() : effects, (mask & 1024) != 0 ? "none" : bubble, (mask & 2048) != 0 ? "FFFFFF" : bubbleHex, (mask & 4096) != 0 ? 0.0f : tracking, (mask & 8192) != 0 ? 0.0f : curve, 0, (mask & 32768) != 0 ? "FFE34D" : highlightHex);
    }

    /**
     * Bit 1 of mask keeps source.text instead of newText, and bit 16384 keeps
     * source.highlightPrefix instead of newHighlightPrefix; all other fields come from source.
     * Example: copy(p, "Hi", 3, 16384) gives text "Hi" and p's prefix. presetName is not carried
     * over, so it is null in the copy.
     */
    public static TextPayload copy(TextPayload source, String newText, int newHighlightPrefix, int mask) {
        String text;
        if ((mask & 1) != 0) {
            text = source.text;
        } else {
            text = newText;
        }
        String colorHex = source.colorHex;
        TextAlign align = source.align;
        HighlightStyle background = source.background;
        String backgroundHex = source.backgroundHex;
        String strokeHex = source.strokeHex;
        float strokeWidth = source.strokeWidth;
        float sizeFraction = source.sizeFraction;
        String fontId = source.fontId;
        TextEffects effects = source.effects;
        String bubble = source.bubble;
        String bubbleHex = source.bubbleHex;
        float tracking = source.tracking;
        float curve = source.curve;
        int prefix = (mask & 16384) != 0 ? source.highlightPrefix : newHighlightPrefix;
        String highlightHex = source.highlightHex;
        // A null newText with bit 1 clear throws NullPointerException at these checks.
        source.getClass();
        text.getClass();
        colorHex.getClass();
        align.getClass();
        background.getClass();
        backgroundHex.getClass();
        strokeHex.getClass();
        fontId.getClass();
        effects.getClass();
        bubble.getClass();
        bubbleHex.getClass();
        highlightHex.getClass();
        return new TextPayload(text, colorHex, align, background, backgroundHex, strokeHex, strokeWidth, sizeFraction, fontId, effects, bubble, bubbleHex, tracking, curve, prefix, highlightHex);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextPayload)) {
            return false;
        }
        TextPayload other = (TextPayload) obj;
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(colorHex, other.colorHex)) {
            return false;
        }
        if (align != other.align) {
            return false;
        }
        if (background != other.background) {
            return false;
        }
        if (!Intrinsics.areEqual(backgroundHex, other.backgroundHex)) {
            return false;
        }
        if (!Intrinsics.areEqual(strokeHex, other.strokeHex)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(strokeWidth, other.strokeWidth) != 0) {
            return false;
        }
        if (Float.compare(sizeFraction, other.sizeFraction) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(fontId, other.fontId)) {
            return false;
        }
        if (!Intrinsics.areEqual(effects, other.effects)) {
            return false;
        }
        if (!Intrinsics.areEqual(bubble, other.bubble)) {
            return false;
        }
        if (!Intrinsics.areEqual(bubbleHex, other.bubbleHex)) {
            return false;
        }
        if (Float.compare(tracking, other.tracking) != 0) {
            return false;
        }
        if (Float.compare(curve, other.curve) != 0) {
            return false;
        }
        if (highlightPrefix != other.highlightPrefix) {
            return false;
        }
        if (!Intrinsics.areEqual(highlightHex, other.highlightHex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running value in the same order that equals checks them,
        // passing 31 to the helpers and multiplying by 31 after the enum and effects hashes.
        // presetName is left out.
        int result = DataClassHelpers.hashString(text.hashCode() * 31, colorHex, 31);
        result = (align.hashCode() + result) * 31;
        result = DataClassHelpers.hashString(FloatHashHelpers.hashFloat(FloatHashHelpers.hashFloat(DataClassHelpers.hashString(DataClassHelpers.hashString((background.hashCode() + result) * 31, backgroundHex, 31), strokeHex, 31), strokeWidth, 31), sizeFraction, 31), fontId, 31);
        result = FloatHashHelpers.hashFloat(FloatHashHelpers.hashFloat(DataClassHelpers.hashString(DataClassHelpers.hashString((effects.hashCode() + result) * 31, bubble, 31), bubbleHex, 31), tracking, 31), curve, 31);
        result = DataClassHelpers.hashInt(highlightPrefix, result, 31);
        return highlightHex.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Lists the sixteen fields that equals compares; presetName is not included.
        return "TextPayload(text=" + text + ", colorHex=" + colorHex + ", align=" + align + ", background=" + background + ", backgroundHex=" + backgroundHex + ", strokeHex=" + strokeHex + ", strokeWidth=" + strokeWidth + ", sizeFraction=" + sizeFraction + ", fontId=" + fontId + ", effects=" + effects + ", bubble=" + bubble + ", bubbleHex=" + bubbleHex + ", tracking=" + tracking + ", curve=" + curve + ", highlightPrefix=" + highlightPrefix + ", highlightHex=" + highlightHex + ")";
    }
}
