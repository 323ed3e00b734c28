/*
 * Renders photo edits in three independent routines that share static state. applyAdjustments
 * reads the bitmap into a row-major ARGB int buffer and applies, in order, a combined
 * tone-and-curve lookup table, HSL band shifts, enhance smoothing, portrait skin smoothing,
 * sharpen and clarity. It writes the buffer into a new bitmap and caches it under a key derived
 * from the source and the settings. buildColorMatrix turns the basic keys plus a hue rotation into
 * a ColorMatrix, and applyVignetteAndGrain paints overlays onto a Canvas with the shared paint and
 * a lazily built noise texture. Adjustment values come from a map of key to Float, and curves come
 * from a second map of "curve.<channel>" to point strings.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PhotoAdjuster {
    /**
     * Each definition pairs a key with a label and a float. The keys match the names that getValue
     * looks up in the methods below.
     */
    public static final List adjustments = ListUtils.listOf(new AdjustmentDef[]{new AdjustmentDef("brightness", "Brightness", -1.0f), new AdjustmentDef("exposure", "Exposure", -1.0f), new AdjustmentDef("contrast", "Contrast", -1.0f), new AdjustmentDef("highlights", "Highlights", -1.0f), new AdjustmentDef("shadows", "Shadows", -1.0f), new AdjustmentDef("whites", "Whites", -1.0f), new AdjustmentDef("blacks", "Blacks", -1.0f), new AdjustmentDef("brilliance", "Brilliance", -1.0f), new AdjustmentDef("saturation", "Saturation", -1.0f), new AdjustmentDef("vibrance", "Vibrance", -1.0f), new AdjustmentDef("temperature", "Temperature", -1.0f), new AdjustmentDef("tint", "Tint", -1.0f), new AdjustmentDef("hue", "Hue", -1.0f), new AdjustmentDef("fade", "Fade", 0.0f), new AdjustmentDef("clarity", "Clarity", -1.0f), new AdjustmentDef("sharpen", "Sharpen", 0.0f), new AdjustmentDef("vignette", "Vignette", 0.0f), new AdjustmentDef("grain", "Grain", 0.0f)});

    /**
     * Read once per applyAdjustments call. Doubling the working size needs both this flag and a
     * non-zero "superres" value, but hasDetailEnhancement counts "superres" whatever the flag
     * says.
     */
    public static volatile boolean superResEnabled = false;

    /**
     * Band centres in degrees. The names build the "hsl.<name>.h/.s/.l" keys, and red at 0 also
     * covers hues near 360 through the circular distance used in applyAdjustments.
     */
    public static final List hueRanges = ListUtils.listOf(new Pair2[]{new Pair2("red", 0.0f), new Pair2("orange", 30.0f), new Pair2("yellow", 60.0f), new Pair2("green", 120.0f), new Pair2("cyan", 180.0f), new Pair2("blue", 240.0f), new Pair2("purple", 275.0f), new Pair2("magenta", 310.0f)});

    /**
     * Index 0 is the composite curve applied to every channel; indices 1 to 3 give the per-channel
     * curves in red, green, blue order, matching the rows of the composite lookup table.
     */
    public static final List curveChannels = ListUtils.listOf(new String[]{"rgb", "r", "g", "b"});

    /**
     * Created on the first grain draw and then reused by every later call.
     */
    public static Bitmap grainBitmap;

    /**
     * A missing key or a null value reads as 0. Any stored value that isn't a Float fails the
     * cast.
     */
    public static float getValue(String str, Map map) {
        Float f = (Float) map.get(str);
        return f != null ? f : 0.0f;
    }

    // A curve counts as identity when every point lies on the diagonal.
    public static boolean isIdentityCurve(String str) {
        // A null or blank string yields the default two-point curve, which counts as identity.
        Iterable<Pair2> lst = parseCurvePoints(str);
        for (Pair2 pair2 : lst) {
            // Tolerance of half a level: the point (128, 128.4) passes, while (128, 129) makes the
            // curve non-identity.
            if (!(Math.abs(((Number) pair2.first).floatValue() - ((Number) pair2.second).floatValue()) < 0.5f)) {
                return false;
            }
        }
        return true;
    }

    public static final Set basicKeys = ArrayUtils.toSet(new String[]{"brightness", "exposure", "contrast", "saturation", "vibrance", "temperature", "tint", "hue"});

    public static final Set toneKeys = ArrayUtils.toSet(new String[]{"highlights", "shadows", "whites", "blacks", "brilliance", "fade"});

    /**
     * Stores adjusted bitmaps under the key built in applyAdjustments, so a repeated identical
     * request skips all pixel work.
     */
    public static final BitmapCache resultCache = new BitmapCache(6, 1);

    public static boolean hasHslAdjustments(Map map) {
        // Only entries whose key starts with "hsl." are checked, and a single non-zero one is
        // enough.
        Set keys = map.keySet();
        if (keys.isEmpty()) {
            return false;
        }
        for (Object key : keys) {
            if (StringMatcher.startsWith((String) key, "hsl.", false)) {
                Float f = (Float) map.get(key);
                float val = f != null ? f : 0.0f;
                if (val != 0.0f) return true;
            }
        }
        return false;
    }

    /**
     * Flag 1 is anti-aliasing. The shader, alpha and xfermode are changed per draw and reset
     * afterwards, so every user depends on those resets.
     */
    public static final Paint paint = new Paint(1);

    // Monotone cubic Hermite interpolation of the curve points into a 256-entry lookup table.
    public static int[] buildCurveLut(List list) {
        // The tangent and segment logic below expect points in ascending x order, as
        // parseCurvePoints supplies them.
        int n = list.size();
        float[] xs = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = ((Number) ((Pair2) list.get(i)).first).floatValue();
        }
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            ys[i] = ((Number) ((Pair2) list.get(i)).second).floatValue();
        }
        int[] lut = new int[256];
        // With fewer than two points there is no segment to interpolate, so the table maps each
        // level to itself.
        if (n < 2) {
            for (int i = 0; i < 256; i++) lut[i] = i;
            return lut;
        }
        float[] s = new float[n - 1];
        for (int i = 0; i < n - 1; i++) {
            // Secant slope of each segment. The 0.001 floor on the width avoids dividing by zero
            // when two points share an x.
            s[i] = (ys[i + 1] - ys[i]) / Math.max(xs[i + 1] - xs[i], 0.001f);
        }
        float[] m = new float[n];
        m[0] = s[0];
        m[n - 1] = s[n - 2];
        for (int i = 1; i < n - 1; i++) {
            // Interior tangents average the neighbouring secants but are set to 0 where the slope
            // changes sign, so the curve has a flat top or bottom at local extremes. For example,
            // secants 1 and 3 give 2, while 1 and -1 give 0.
            m[i] = s[i - 1] * s[i] <= 0.0f ? 0.0f : (s[i - 1] + s[i]) / 2.0f;
        }
        // Flat segments force both end tangents to 0. Otherwise, tangent pairs whose ratios to the
        // secant lie outside a circle of radius 3 are scaled back onto it, which keeps each
        // segment monotone.
        for (int i = 0; i < n - 1; i++) {
            if (s[i] == 0.0f) {
                m[i] = 0.0f;
                m[i + 1] = 0.0f;
            } else {
                float a = m[i] / s[i];
                float b = m[i + 1] / s[i];
                float d2 = a * a + b * b;
                if (d2 > 9.0f) {
                    // For example, a = b = 3 gives d2 = 18 and t ≈ 0.707, so both tangents become
                    // about 2.12 times the secant.
                    float t = 3.0f / (float) Math.sqrt(d2);
                    m[i] = a * t * s[i];
                    m[i + 1] = t * b * s[i];
                }
            }
        }
        int segmentIndex = 0;
        for (int x = 0; x < 256; x++) {
            float xf = (float) x;
            // Because x only increases, the segment index only moves forward. Capping it at n-2
            // lets the last segment cover all x up to 255.
            while (segmentIndex < n - 2 && xf > xs[segmentIndex + 1]) {
                segmentIndex++;
            }
            int i = segmentIndex;
            int n2 = i + 1;
            float h = Math.max(xs[n2] - xs[i], 0.001f);
            // The clamp makes x values before the first point or after the last return that
            // endpoint's y.
            float t = MathUtils2.clamp((xf - xs[i]) / h, 0.0f, 1.0f);
            float t2 = t * t;
            float t3 = t2 * t;
            // Cubic Hermite basis weights for the start value, start tangent, end value and end
            // tangent.
            float h00 = (2.0f * t3 - 3.0f * t2) + 1.0f;
            float h10 = (t3 - 2.0f * t2) + t;
            float h01 = (-2.0f * t3) + 3.0f * t2;
            float h11 = t3 - t2;
            float valF = (h00 * ys[i]) + (h10 * h * m[i]) + (h01 * ys[n2]) + (h11 * h * m[n2]);
            // Rounds to the nearest level and clamps to 0–255. With the points (0,0) and
            // (255,255), every slope is 1 and each entry equals its index.
            lut[x] = MathUtils2.clampInt((int) (valF + 0.5f), 0, 255);
        }
        return lut;
    }

    // Parses "x:y,x:y,..." into sorted points, making sure the curve starts at 0 and ends at 255.
    public static List parseCurvePoints(String str) {
        // A null or blank string means the identity curve.
        if (str == null || Strings.isBlank(str)) {
            return ListUtils.listOf(new Pair2[]{new Pair2(0.0f, 0.0f), new Pair2(255.0f, 255.0f)});
        }
        Iterable<String> split = StringUtils.split(str, new char[]{','}, 6);
        Collection tmp = new ArrayList();
        for (String chunk : split) {
            Pair2 pair2 = null;
            List parts = StringUtils.split(chunk, new char[]{':'}, 6);
            // Chunks that don't split into exactly two parts, or whose numbers don't parse, are
            // dropped silently.
            if (parts.size() == 2) {
                Float x = FloatParsing.toFloatOrNull((String) parts.get(0));
                if (x != null) {
                    Float value = FloatParsing.toFloatOrNull((String) parts.get(1));
                    if (value != null) {
                        pair2 = new Pair2(x, value);
                    }
                }
            }
            if (pair2 != null) {
                tmp.add(pair2);
            }
        }
        // The sorted result is copied into a mutable list so that endpoints can be inserted below.
        List filtered = new ArrayList((Collection) ListUtils.sortedWith(tmp, new Mapper(7)));
        // If no point has x ≤ 0, (0,0) is put at the front. For example, "128:200" becomes (0,0),
        // (128,200), (255,255).
        boolean hasZero = true;
        Iterator look = filtered.iterator();
        while (true) {
            if (!look.hasNext()) {
                hasZero = false;
                break;
            }
            if (((Number) ((Pair2) look.next()).first).floatValue() <= 0.0f) break;
        }
        if (!hasZero) filtered.add(0, new Pair2(0.0f, 0.0f));
        // Likewise, (255,255) is appended when no point reaches x ≥ 255.
        boolean hasEnd = true;
        Iterator look2 = filtered.iterator();
        while (true) {
            if (!look2.hasNext()) {
                hasEnd = false;
                break;
            }
            if (((Number) ((Pair2) look2.next()).first).floatValue() >= 255.0f) break;
        }
        if (!hasEnd) filtered.add(new Pair2(255.0f, 255.0f));
        return filtered;
    }

    public static boolean hasToneOrCurve(Map map, Map map2) {
        // True as soon as any tone key is non-zero.
        for (Object str : toneKeys) {
            if (getValue((String) str, map) != 0.0f) return true;
        }
        for (Object ch : curveChannels) {
            String key = "curve." + (String) ch;
            // A missing curve entry parses to the default curve and so counts as identity.
            String points = (String) map2.get(key);
            if (!isIdentityCurve(points)) return true;
        }
        return false;
    }

    public static boolean hasVignetteOrGrain(Map map) {
        // Any non-zero value counts, negatives included.
        return getValue("vignette", map) != 0.0f || getValue("grain", map) != 0.0f;
    }

    public static boolean hasDetailEnhancement(Map map) {
        // Non-zero sharpen decides at once. Otherwise any one of clarity, enhance, portrait or
        // superres makes the result true.
        if (getValue("sharpen", map) == 0.0f) {
            if (getValue("clarity", map) != 0.0f) return true;
            if (getValue("enhance", map) != 0.0f) return true;
            if (getValue("portrait", map) != 0.0f) return true;
            if (getValue("superres", map) != 0.0f) return true;
            return false;
        }
        return true;
    }

    public static ColorMatrix buildColorMatrix(Map map, String mode, float amount) {
        // Every basic key except hue is copied onto the values below; hue is handled afterwards by
        // the rotation.
        Adjustments values = new Adjustments(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1023);
        for (Object key : basicKeys) {
            String name = (String) key;
            if (!Intrinsics.areEqual(name, "hue")) {
                values.setAdjustment(name, getValue(name, map));
            }
        }
        ColorMatrix matrix = BitmapFilters.buildColorMatrix(values, mode, amount);
        float hue = getValue("hue", map);
        // A hue of zero returns the matrix without building any rotation.
        if (hue == 0.0f) {
            return matrix;
        }
        // Hue is applied separately as a rotation about all three colour axes.
        ColorMatrix rotation = new ColorMatrix();
        float degrees = hue * 180.0f;
        // Each axis rotation is built on its own and the three are concatenated. The hue value
        // is scaled by 180, so hue 0.5 gives 90 degrees and the range -1..1 gives -180..180
        // degrees.
        rotation.setRotate(0, degrees);
        ColorMatrix axisRotation = new ColorMatrix();
        axisRotation.setRotate(1, degrees);
        rotation.postConcat(axisRotation);
        axisRotation.setRotate(2, degrees);
        rotation.postConcat(axisRotation);
        matrix.postConcat(rotation);
        return matrix;
    }

    public static Bitmap applyAdjustments(Bitmap bitmap, Map map, Map map2) {
        boolean z;
        float value;
        float tone;
        // When none of the pixel-level groups applies, the input bitmap itself is returned and
        // nothing is cached.
        boolean tone2 = hasToneOrCurve(map, map2);
        boolean hsl = hasHslAdjustments(map);
        boolean detail = hasDetailEnhancement(map);
        if (!tone2 && !hsl && !detail) {
            return bitmap;
        }
        float superResLevel = getValue("superres", map);
        // Computed before the cache key because the output size depends on it.
        boolean superResActive = superResLevel != 0.0f && superResEnabled;
        // Cache key: source identity plus a hash of the sorted adjustment and curve entries.
        StringBuilder sb = new StringBuilder();
        // Identity hash plus generation ID means that the same object edited in place gets a new
        // key.
        sb.append(System.identityHashCode(bitmap));
        sb.append(":");
        sb.append(bitmap.getGenerationId());
        sb.append(":");
        // Adjustment and curve entries are sorted before joining, so the key does not depend on
        // map iteration order; only the hash of the joined text enters the key.
        String adjPart = ListUtils.joinToString(ListUtils.sortedWith(map.entrySet(), new Mapper(8)), null, null, null, new EntryFormatter(12), 31);
        String curvePart = ListUtils.joinToString(ListUtils.sortedWith(map2.entrySet(), new Mapper(9)), null, null, null, null, 63);
        sb.append(adjPart.concat(curvePart).hashCode());
        sb.append(":");
        // Included because super-resolution changes the output dimensions.
        sb.append(superResActive);
        String cacheKey = sb.toString();
        String str = cacheKey;
        Bitmap cached = resultCache.get(str);
        if (cached == null) {
            // With super-resolution, every later step works on a filtered copy at twice the width
            // and height, so the returned bitmap is twice the size of the input.
            Bitmap work = superResActive ? Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 2, bitmap.getHeight() * 2, true) : bitmap;
            int w = work.getWidth();
            int h = work.getHeight();
            int total = w * h;
            int[] buf = new int[total];
            // Fills the buffer row by row with a stride of w, so the pixel at (x, y) sits at index
            // y*w + x for every filter below.
            work.getPixels(buf, 0, w, 0, 0, w, h);
            int[][] lut;
            if (!hasToneOrCurve(map, map2)) {
                lut = null;
            } else {
                float highlights = getValue("highlights", map);
                float shadows = getValue("shadows", map);
                float whites = getValue("whites", map);
                float blacks = getValue("blacks", map);
                float brilliance = getValue("brilliance", map);
                float fade = getValue("fade", map);
                int[] toneLut = new int[256];
                for (int i = 0; i < 256; i++) {
                    float v = i / 255.0f;
                    // Each weighted bump is shaped to peak near 1. The shadows term peaks at v =
                    // 1/3 (6.75 × 1/3 × 4/9 = 1), the highlights term at v = 0.75 (9.48 × 0.4219 ×
                    // 0.25 ≈ 1), and brilliance at v = 0.5. Whites and blacks act mostly on the
                    // bright and dark ends. Shadows at 1 therefore lifts v = 1/3 by 0.3.
                    tone = (brilliance * 0.25f * (4.0f * v * (1.0f - v))) + ((whites * 0.25f * (v * v * v)) + ((blacks * 0.25f * ((1.0f - v) * (1.0f - v) * (1.0f - v))) + ((highlights * 0.3f * ((v * v * v) * (1.0f - v) * 9.48f)) + ((shadows * 0.3f * (v * (1.0f - v) * (1.0f - v) * 6.75f)) + v))));
                    float fadeAmt = fade * 0.15f;
                    // Fade 1 gives fadeAmt 0.15, so black maps to 0.15 while white stays at 1. A
                    // negative fade pulls the output down instead.
                    tone = (tone * (1.0f - fadeAmt)) + fadeAmt;
                    toneLut[i] = (int) (255.0f * MathUtils2.clamp(tone, 0.0f, 1.0f) + 0.5f);
                }
                int[] toneLutArr = toneLut;
                int[] composite = buildCurveLut(parseCurvePoints((String) map2.get("curve.rgb")));
                // Per channel: tone curve, then the shared RGB curve, then the channel's own curve.
                int[][] r = new int[3][];
                for (int i = 0; i < 3; i++) {
                    String str2 = (String) curveChannels.get(i + 1);
                    String key = "curve." + str2;
                    int[] chCurve = buildCurveLut(parseCurvePoints((String) map2.get(key)));
                    int[] l = new int[256];
                    for (int j = 0; j < 256; j++) {
                        // Each stage outputs 0–255, which is used directly as the index into the
                        // next table.
                        l[j] = chCurve[composite[toneLutArr[j]]];
                    }
                    r[i] = l;
                }
                lut = r;
            }
            int[][] compositeLut = lut;
            if (compositeLut != null) {
                for (int i = 0; i < total; i++) {
                    int p = buf[i];
                    // Masking with 0xFF000000 keeps the original alpha. Rows 0, 1 and 2 of the
                    // table map red, green and blue.
                    int mapped = (p & (-16777216)) | (compositeLut[0][((p >> 16) & 255)] << 16) | (compositeLut[1][((p >> 8) & 255)] << 8) | compositeLut[2][p & 255];
                    buf[i] = mapped;
                }
            }
            if (hsl) {
                List ranges = hueRanges;
                int banCount = hueRanges.size();
                // Per-band hue, saturation and lightness amounts, read from keys such as
                // "hsl.red.h"; missing keys give 0.
                float[] hueShift = new float[banCount];
                for (int i = 0; i < banCount; i++) {
                    hueShift[i] = getValue("hsl." + ((Pair2) ranges.get(i)).first + ".h", map);
                }
                float[] satShift = new float[banCount];
                for (int i = 0; i < banCount; i++) {
                    satShift[i] = getValue("hsl." + ((Pair2) ranges.get(i)).first + ".s", map);
                }
                float[] lightShift = new float[banCount];
                for (int i = 0; i < banCount; i++) {
                    lightShift[i] = getValue("hsl." + ((Pair2) ranges.get(i)).first + ".l", map);
                }
                float[] bandHue = new float[banCount];
                for (int i = 0; i < banCount; i++) {
                    bandHue[i] = ((Number) ((Pair2) ranges.get(i)).second).floatValue();
                }
                float[] hsv = new float[3];
                for (int i = 0; i < total; i++) {
                    int p2 = buf[i];
                    int r2 = (p2 >> 16) & 255;
                    int g = (p2 >> 8) & 255;
                    int b = p2 & 255;
                    int mx = Math.max(r2, Math.max(g, b));
                    // The spread is measured on the 0–255 scale, so a threshold of 8 skips pixels
                    // whose channels differ by less than 8 levels.
                    float delta = mx - Math.min(r2, Math.min(g, b));
                    // Nearly grey pixels have no meaningful hue and are left alone.
                    if (!(delta < 8.0f)) {
                        // Standard hue sector formula in degrees. The % on a negative value stays
                        // negative, which the next line corrects.
                        float hd = (mx == r2 ? ((g - b) / delta) % 6.0f : mx == g ? ((b - r2) / delta) + 2.0f : ((r2 - g) / delta) + 4.0f) * 60.0f;
                        if (hd < 0.0f) hd += 360.0f;
                        float dH = 0.0f;
                        float dS = 0.0f;
                        float dL = 0.0f;
                        // Each band affects hues within 40 degrees of its centre, fading out linearly.
                        for (int k = 0; k < banCount; k++) {
                            if (!(hueShift[k] == 0.0f && satShift[k] == 0.0f && lightShift[k] == 0.0f)) {
                                float md = Math.abs(hd - bandHue[k]);
                                // Circular distance. A hue of 350 against red at 0 gives 10
                                // degrees and a weight of 0.75.
                                if (md > 180.0f) md = 360.0f - md;
                                float wt = 1.0f - (md / 40.0f);
                                if (wt < 0.0f) wt = 0.0f;
                                if (wt != 0.0f) {
                                    // A hue amount of 1 at full weight shifts by 30 degrees.
                                    // Neighbouring bands add up: a hue of 45 lies 15 degrees from
                                    // orange and from yellow, so it takes weight 0.625 from each.
                                    dH += hueShift[k] * 30.0f * wt;
                                    dS += satShift[k] * wt;
                                    dL += lightShift[k] * wt;
                                }
                            }
                        }
                        if (dH != 0.0f || dS != 0.0f || dL != 0.0f) {
                            Color.RGBToHSV(r2, g, b, hsv);
                            // Wraps the shifted hue back into 0–360 for negative shifts too.
                            hsv[0] = ((hsv[0] + dH) % 360.0f + 360.0f) % 360.0f;
                            // Saturation is scaled by 1 + 0.8·dS, so dS = -1 leaves 20%. Value is
                            // scaled by 1 + 0.5·dL, and both are clamped to 0–1.
                            hsv[1] = MathUtils2.clamp(hsv[1] * ((dS * 0.8f) + 1.0f), 0.0f, 1.0f);
                            hsv[2] = MathUtils2.clamp(hsv[2] * ((dL * 0.5f) + 1.0f), 0.0f, 1.0f);
                            // The original alpha is put back over the colour returned from HSV.
                            buf[i] = (Color.HSVToColor(hsv) & 16777215) | (p2 & (-16777216));
                        }
                    }
                }
            }
            if (getValue("enhance", map) == 0.0f) z = false;
            else {
                z = true;
            }
            // Enhance: blend flat 3x3 neighbourhoods toward their mean to reduce noise.
            if (!z || w < 4 || h < 4) {
            } else {
                // Neighbours are read from a snapshot so that smoothed pixels don't feed into
                // later ones. The one-pixel border is left unchanged.
                int[] src = buf.clone();
                for (int y = 1; y < h - 1; y++) {
                    for (int x = 1; x < w - 1; x++) {
                        int idx = (y * w) + x;
                        int sR = 0;
                        int sG = 0;
                        int sB = 0;
                        int maxLum = 0;
                        int minLum = 255;
                        for (int ky = -1; ky < 2; ky++) {
                            for (int kx = -1; kx < 2; kx++) {
                                int p3 = src[((idx + (ky * w)) + kx)];
                                int r3 = (p3 >> 16) & 255;
                                int g2 = (p3 >> 8) & 255;
                                int b2 = p3 & 255;
                                sR += r3;
                                sG += g2;
                                sB += b2;
                                // Integer luma with 0.299/0.587/0.114 weights, used only to
                                // measure how flat the neighbourhood is.
                                int lum = ((r3 * 299) + (g2 * 587) + (b2 * 114)) / 1000;
                                if (lum < minLum) minLum = lum;
                                if (lum > maxLum) maxLum = lum;
                            }
                        }
                        int genRange = maxLum - minLum;
                        if (genRange <= 28) {
                            // The mix falls linearly from 0.6 at a range of 0 to 0 at a range of
                            // 28. A range of 14 gives 0.3, moving each channel 30% of the way
                            // toward the 3x3 mean.
                            float genMix = 0.6f * (1.0f - (genRange / 28.0f));
                            int original = src[idx];
                            int origR = (original >> 16) & 255;
                            int origG = (original >> 8) & 255;
                            int origB = original & 255;
                            float aR = (sR / 9.0f) - origR;
                            int newR = MathUtils2.clampInt(origR + ((int) (aR * genMix)), 0, 255);
                            float aG = (sG / 9.0f) - origG;
                            int newG = MathUtils2.clampInt(origG + ((int) (aG * genMix)), 0, 255);
                            float aB = (sB / 9.0f) - origB;
                            int newB = MathUtils2.clampInt(origB + ((int) (aB * genMix)), 0, 255);
                            buf[idx] = (original & (-16777216)) | (newR << 16) | (newG << 8) | newB;
                        }
                    }
                }
            }
            // Portrait: soften skin-toned pixels in low-contrast 5x5 neighbourhoods and warm them slightly.
            if (!(getValue("portrait", map) != 0.0f) || w < 6 || h < 6) {
            } else {
                // A snapshot taken after the enhance step, so portrait smoothing builds on its
                // output. The two-pixel border stays unchanged.
                int[] src2 = buf.clone();
                for (int y2 = 2; y2 < h - 2; y2++) {
                    for (int x2 = 2; x2 < w - 2; x2++) {
                        int idx = (y2 * w) + x2;
                        int p4 = src2[idx];
                        int r4 = (p4 >> 16) & 255;
                        int g3 = (p4 >> 8) & 255;
                        int b3 = p4 & 255;
                        // A pixel is treated as skin only if r > 95, g > 40, b > 20, red exceeds
                        // both other channels, r − g > 12 and the channel spread exceeds 15.
                        if (!(r4 <= 95 || g3 <= 40 || b3 <= 20 || r4 <= g3 || r4 <= b3 || (r4 - g3) <= 12 || (Math.max(r4, Math.max(g3, b3)) - Math.min(r4, Math.min(g3, b3))) <= 15)) {
                            int maxLum2 = 0;
                            int minLum2 = 255;
                            int wR0 = 0;
                            int wG = 0;
                            int wB = 0;
                            for (int ky2 = -2; ky2 < 3; ky2++) {
                                for (int kx2 = -2; kx2 < 3; kx2++) {
                                    int nP = src2[((idx + (ky2 * w)) + kx2)];
                                    int pr = (nP >> 16) & 255;
                                    int pg = (nP >> 8) & 255;
                                    int pb = nP & 255;
                                    wR0 += pr;
                                    wG += pg;
                                    wB += pb;
                                    int lum2 = ((pr * 299) + (pg * 587) + (pb * 114)) / 1000;
                                    if (lum2 < minLum2) minLum2 = lum2;
                                    if (lum2 > maxLum2) maxLum2 = lum2;
                                }
                            }
                            // Neighbourhoods whose luma spans more than 60 levels are skipped.
                            // Otherwise each channel moves 65% toward the 5x5 mean, then gains +4
                            // red, +3 green and +2 blue.
                            if ((maxLum2 - minLum2) <= 60) {
                                float s = 0.65f;
                                float dR = (wR0 / 25.0f) - r4;
                                int nR = MathUtils2.clampInt(r4 + ((int) (dR * s)) + 4, 0, 255);
                                float dG = (wG / 25.0f) - g3;
                                int nG = MathUtils2.clampInt(g3 + ((int) (dG * s)) + 3, 0, 255);
                                float dB = (wB / 25.0f) - b3;
                                int nB = MathUtils2.clampInt(b3 + ((int) (dB * s)) + 2, 0, 255);
                                buf[idx] = (p4 & (-16777216)) | (nR << 16) | (nG << 8) | nB;
                            }
                        }
                    }
                }
            }
            if (detail) {
                float sharpenVal = getValue("sharpen", map);
                if (getValue("enhance", map) == 0.0f) {
                    value = 0.0f;
                } else {
                    value = 0.35f;
                }
                // Enhance adds 0.35 to the sharpen level and active super-resolution adds 0.45.
                // For example, sharpen 0.5 with both gives 1.3, and so k = 1.56.
                float sharpenLevel = sharpenVal + value + (superResActive ? 0.45f : 0.0f);
                // Enhance also adds 0.25 to clarity.
                float clarityLevel = getValue("clarity", map) + (getValue("enhance", map) != 0.0f ? 0.25f : 0.0f);
                if (w >= 4 && h >= 4) {
                    // This snapshot feeds sharpening only. Clarity clones the buffer again, so it
                    // works on the sharpened pixels.
                    int[] src3 = buf.clone();
                    float sharpenStrength = sharpenLevel;
                    // Sharpen: push each pixel away from its 3x3 mean.
                    if (sharpenStrength != 0.0f) {
                        // A negative strength pulls pixels toward the mean, so it softens instead
                        // of sharpening.
                        float k = sharpenStrength * 1.2f;
                        for (int y3 = 1; y3 < h - 1; y3++) {
                            for (int x3 = 1; x3 < w - 1; x3++) {
                                int idx = (y3 * w) + x3;
                                int sR2 = 0;
                                int sG2 = 0;
                                int sB2 = 0;
                                for (int ky3 = -1; ky3 < 2; ky3++) {
                                    for (int kx3 = -1; kx3 < 2; kx3++) {
                                        int q = src3[((idx + (ky3 * w)) + kx3)];
                                        sR2 += (q >> 16) & 255;
                                        sG2 += (q >> 8) & 255;
                                        sB2 += q & 255;
                                    }
                                }
                                int cQ = src3[idx];
                                int r5 = (cQ >> 16) & 255;
                                int g4 = (cQ >> 8) & 255;
                                int b4 = cQ & 255;
                                int nr = MathUtils2.clampInt(r5 + (int) ((r5 - (sR2 / 9.0f)) * k), 0, 255);
                                int ng = MathUtils2.clampInt(g4 + (int) ((g4 - (sG2 / 9.0f)) * k), 0, 255);
                                int nb = MathUtils2.clampInt(b4 + (int) ((b4 - (sB2 / 9.0f)) * k), 0, 255);
                                buf[idx] = (cQ & (-16777216)) | (nr << 16) | (ng << 8) | nb;
                            }
                        }
                    }
                    // Clarity: boost local contrast against the average of a coarse block grid.
                    if (clarityLevel != 0.0f) {
                        // The grid has roughly 8-pixel cells and at least 2 cells per side. Cells
                        // are assigned proportionally: with w = 100 there are 12 columns, and x =
                        // 99 falls in column 99·12/100 = 11.
                        int cols = Math.max(w / 8, 2);
                        int rows = Math.max(h / 8, 2);
                        int size = cols * rows;
                        int[] rSum = new int[size];
                        int[] gSum = new int[size];
                        int[] bSum = new int[size];
                        int[] cnt = new int[size];
                        int[] orig = buf.clone();
                        for (int y4 = 0; y4 < h; y4++) {
                            int gy = (y4 * rows) / h;
                            for (int x4 = 0; x4 < w; x4++) {
                                int gi = ((x4 * cols) / w) + (gy * cols);
                                int q2 = orig[(y4 * w) + x4];
                                rSum[gi] = rSum[gi] + ((q2 >> 16) & 255);
                                gSum[gi] = gSum[gi] + ((q2 >> 8) & 255);
                                bSum[gi] = bSum[gi] + (q2 & 255);
                                cnt[gi] = cnt[gi] + 1;
                            }
                        }
                        for (int i = 0; i < size; i++) {
                            int el2 = cnt[i];
                            // Only cells that received pixels are divided, and the integer
                            // division truncates the mean.
                            if (el2 > 0) {
                                rSum[i] = rSum[i] / el2;
                                gSum[i] = gSum[i] / cnt[i];
                                bSum[i] = bSum[i] / cnt[i];
                            }
                        }
                        // Clarity 1 gives a strength of 0.6, so a channel 10 levels above its
                        // block mean gains 6.
                        float strength = clarityLevel * 0.6f;
                        for (int y5 = 0; y5 < h; y5++) {
                            int gy2 = (y5 * rows) / h;
                            for (int x5 = 0; x5 < w; x5++) {
                                int gi2 = ((x5 * cols) / w) + (gy2 * cols);
                                int idx = (y5 * w) + x5;
                                int l2 = orig[idx];
                                int r6 = (l2 >> 16) & 255;
                                int g5 = (l2 >> 8) & 255;
                                int b5 = l2 & 255;
                                float dr = (r6 - rSum[gi2]) * strength;
                                int nr2 = MathUtils2.clampInt(r6 + ((int) dr), 0, 255);
                                float dg = (g5 - gSum[gi2]) * strength;
                                int ng2 = MathUtils2.clampInt(g5 + ((int) dg), 0, 255);
                                float db = (b5 - bSum[gi2]) * strength;
                                int nb2 = MathUtils2.clampInt(b5 + ((int) db), 0, 255);
                                buf[idx] = (l2 & (-16777216)) | (nr2 << 16) | (ng2 << 8) | nb2;
                            }
                        }
                    }
                }
            }
            // The result is a new ARGB_8888 bitmap; the input bitmap's pixels are never written.
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            out.setPixels(buf, 0, w, 0, 0, w, h);
            // Cached before returning, so the next call with the same key returns this result.
            resultCache.put(str, out);
            return out;
        }
        return cached;
    }

    public static void applyVignetteAndGrain(Canvas canvas, RectF bounds, Map map) {
        // Only positive values draw anything. Zero or negative vignette and grain leave the canvas
        // untouched.
        float vignette = getValue("vignette", map);
        float grain = getValue("grain", map);
        if (vignette > 0.0f) {
            // Edge darkness is 200 × vignette: 0.5 gives alpha 100, and values above 1.275 clamp
            // at 255.
            int a = MathUtils2.clampInt((int) (200 * vignette), 0, 255);
            float radius = Math.max(bounds.width(), bounds.height()) * 0.75f;
            // The gradient stays transparent out to 45% of the radius, then darkens to the edge
            // alpha at a radius of 0.75 × the longer side. CLAMP keeps that edge colour for
            // anything farther out.
            paint.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(), radius, new int[]{0, 0, Color.argb(a, 0, 0, 0)}, new float[]{0.0f, 0.45f, 1.0f}, Shader.TileMode.CLAMP));
            paint.setAlpha(255);
            canvas.drawRect(bounds, paint);
            // Clearing the shader returns the shared paint to its plain state.
            paint.setShader(null);
        }
        if (grain > 0.0f) {
            Bitmap bmp = grainBitmap;
            if (bmp == null) {
                // Grey noise texture, created once and tiled over the bounds.
                Bitmap created = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
                java.util.Random rng = new java.util.Random();
                int[] px = new int[16384];
                for (int i = 0; i < 16384; i++) {
                    int v = rng.nextInt(256);
                    px[i] = (-16777216) | (v << 16) | (v << 8) | v;
                }
                int[] pxCache = px;
                created.setPixels(pxCache, 0, 128, 0, 0, 128, 128);
                grainBitmap = created;
                bmp = created;
            }
            Bitmap grainTex = bmp;
            // REPEAT tiles the texture across bounds larger than 128 pixels.
            paint.setShader(new BitmapShader(grainTex, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            // Grain 1 draws the noise at alpha 90.
            paint.setAlpha(MathUtils2.clampInt((int) (90 * grain), 0, 255));
            // OVERLAY blends the grey noise into the existing content instead of covering it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
            canvas.drawRect(bounds, paint);
            // Shader, xfermode and alpha are all reset, because the vignette path sets only the
            // shader and alpha and relies on the xfermode being cleared.
            paint.setShader(null);
            paint.setXfermode(null);
            paint.setAlpha(255);
        }
    }
}
