package unnamed;

import android.graphics.Typeface;

/** Typefaces at a weight (API 28+). */
public final class WeightedTypefaces {
    private WeightedTypefaces() {
    }

    /** The family of typeface at weight (1..1000), italic or not. */
    public static Typeface create(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}
