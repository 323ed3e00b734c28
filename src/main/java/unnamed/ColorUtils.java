/*
 * Parses sticker records from JSON and does colour maths, turning an L* lightness into a grey ARGB
 * colour and 8-bit sRGB channels into linear values. The colour methods stand alone and share only
 * the static constant tables, with whitePointD65 scaling the XYZ values in argbFromLab. fromJson
 * works on its own, independent of the colour code.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONObject;

public abstract class ColorUtils {
    public static final float[][] cat02Matrix = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] cat02InverseMatrix = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};
    public static final float[][] srgbToXyzMatrix = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};

    /**
     * Missing width or height, or a JSON null in either, gives a null Integer. A missing id gives
     * 0, isGif and isMine default to false and isSaved defaults to true.
     */
    public static Sticker fromJson(JSONObject jSONObject) {
        long optLong = jSONObject.optLong("id");
        String str = Objects.requireNonNull(jSONObject.optString("imageUrl"));
        return new Sticker(optLong, str, (jSONObject.has("width") && !jSONObject.isNull("width")) ? Integer.valueOf(jSONObject.optInt("width")) : null, (jSONObject.has("height") && !jSONObject.isNull("height")) ? Integer.valueOf(jSONObject.optInt("height")) : null, jSONObject.optBoolean("isGif", false), jSONObject.optBoolean("isMine", false), jSONObject.optBoolean("isSaved", true), JsonUtils.optNullableString("createdAt", jSONObject), JsonUtils.optNullableString("moderationStatus", jSONObject));
    }

    // Grey ARGB colour for the given L* lightness.
    public static int argbFromLab(float f) {
        // Lightness below 1 gives opaque black and above 99 opaque white, with no XYZ conversion.
        if (f < 1.0f) {
            return -16777216;
        }
        if (f > 99.0f) {
            return -1;
        }
        // Inverts L* = 116·f − 16 to get the shared f; a grey has a* = b* = 0, so X, Y and Z all
        // start from this one value.
        float f2 = (f + 16.0f) / 116.0f;
        // The cube is used above L* 8 and the linear L/903.2963 segment below it. For L* 50, f =
        // 66/116 ≈ 0.569 and Y ≈ 0.1842.
        float f3 = f > 8.0f ? f2 * f2 * f2 : f / 903.2963f;
        float f4 = f2 * f2 * f2;
        boolean z2 = f4 > 0.008856452f;
        // X and Z switch at f³ > 0.008856452, which is f³ at L* 8, so they change branch where Y
        // does.
        float f5 = z2 ? f4 : ((f2 * 116.0f) - 16.0f) / 903.2963f;
        if (!z2) {
            f4 = ((f2 * 116.0f) - 16.0f) / 903.2963f;
        }
        float[] fArr = whitePointD65;
        // Relative values are scaled by the white point into the 0 to 100 XYZ range: for L* 50
        // that is about (17.51, 18.42, 20.05).
        return androidx.core.graphics.ColorUtils.XYZToColor(f5 * fArr[0], f3 * fArr[1], f4 * fArr[2]);
    }

    /**
     * 0.5689655… is 66/116, so this is 100·(66/116)³ ≈ 18.42, the Y that argbFromLab gives for L*
     * 50.
     */
    public static float lightnessThreshold() {
        return ((float) Math.pow(0.5689655172413793d, 3.0d)) * 100.0f;
    }

    public static float srgbChannelToLinear(int i) {
        float f = ((float) i) / 255.0f;
        // Linear segment at or below 0.04045, power curve above it, scaled to 0 to 100: 255 gives
        // 100, and 10 gives 10/255/12.92·100 ≈ 0.304.
        return (f <= 0.04045f ? f / 12.92f : (float) Math.pow((double) ((f + 0.055f) / 1.055f), 2.4000000953674316d)) * 100.0f;
    }
}
