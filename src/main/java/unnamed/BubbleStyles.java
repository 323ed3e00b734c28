/*
 * Holds the fixed list of selectable bubble styles as id and label pairs, and maps a style id to
 * four padding factors; the ids in the list match the cases in paddingFor.
 */
package unnamed;

import java.util.List;

/** Catalog of bubble styles. */
public abstract class BubbleStyles {

    /** {@code [id, label]} pairs, in list order. */
    public static final List BUBBLE_STYLES = ListUtils.listOf(new BubbleStyleEntry[]{
            new BubbleStyleEntry("none",     "None"),
            new BubbleStyleEntry("speech",   "Speech"),
            new BubbleStyleEntry("speech_r", "Speech \u2192"),
            new BubbleStyleEntry("thought",  "Thought"),
            new BubbleStyleEntry("burst",    "Burst"),
            new BubbleStyleEntry("rounded",  "Rounded"),
            new BubbleStyleEntry("pill",     "Pill"),
            new BubbleStyleEntry("banner",   "Banner"),
            new BubbleStyleEntry("cloud",    "Cloud")
    });

    /**
     * Returns the four padding factors for the given style id; unknown styles
     * get no padding.
     */
    public static float[] paddingFor(String style) {
        // A String switch throws NullPointerException on a null style, so the default branch
        // covers only unknown non-null ids.
        switch (style) {
            case "speech":
            case "speech_r":
                // Both speech variants share one set of factors, and the last factor is the
                // largest, for example 0.95 against 0.45.
                return new float[]{ 0.45f, 0.35f, 0.45f, 0.95f };
            case "thought":
                return new float[]{ 0.50f, 0.40f, 0.50f, 1.10f };
            case "pill":
                return new float[]{ 0.50f, 0.30f, 0.50f, 0.30f };
            case "rounded":
                return new float[]{ 0.50f, 0.30f, 0.50f, 0.30f };
            case "cloud":
                return new float[]{ 0.60f, 0.55f, 0.60f, 0.55f };
            case "burst":
                return new float[]{ 0.90f, 0.70f, 0.90f, 0.70f };
            case "banner":
                return new float[]{ 0.70f, 0.30f, 0.70f, 0.30f };
            case "none":
            default:
                // A new array is built on each call, so a caller changing the returned values does
                // not affect later results.
                return new float[]{ 0f, 0f, 0f, 0f };
        }
    }
}
