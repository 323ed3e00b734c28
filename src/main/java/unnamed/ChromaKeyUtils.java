/*
 * Helpers for a clip's chroma-key effect: finding the effect, and turning a hue into a six-digit
 * hex RGB string.
 */
package unnamed;

import android.graphics.Color;

import java.util.Arrays;
import java.util.Iterator;

public final class ChromaKeyUtils {

    public static byte[] scratchBuffer;

    public static final BitmapCache DEFAULT_CONFIG = new BitmapCache(6, 0);

    public static String lastValue;

    /**
     * Returns the first enabled effect whose id is "chroma.key", or null if there is none.
     */
    public static Effect findChromaKeyEffect(Clip clip) {
        Iterator iterator = ((Iterable) clip.effects).iterator();
        while (iterator.hasNext()) {
            Effect effect = (Effect) iterator.next();
            if (effect.enabled && Equality.areEqual(effect.id, "chroma.key")) {
                return effect;
            }
        }
        return null;
    }

    /**
     * Clamps the hue to 0 to 360, uses full saturation and value, masks off alpha and zero-pads
     * the result, so 120 gives 00FF00.
     */
    public static String hueToHex(float h) {
        return String.format("%06X", Arrays.copyOf(new Object[]{Integer.valueOf(Color.HSVToColor(new float[]{MathUtils2.clamp(h, 0.0f, 360.0f), 1.0f, 1.0f}) & 16777215)}, 1));
    }
}
