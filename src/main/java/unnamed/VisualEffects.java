/*
 * Turns a video frame bitmap into an effected copy and rasterises clip masks into full-frame alpha
 * bitmaps. applyEffect clamps strength and builds a cache key from the caller's key, type,
 * strength and, for animated looks, a 25 fps frame bucket. On a cache miss it dispatches to
 * per-effect Canvas or pixel code, which shares the chromaSplit, downscaleBlur and copyBitmap
 * helpers. Shake and strobe leave the bitmap alone, and frameOffsetFor returns a per-time Motion
 * for them instead. renderMask turns normalised params into pixel geometry, draws one of the
 * shapes, optionally inverts it, and stores the result in a static cache shared by all callers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Per-clip visual effects and mask rendering.
 *
 * Effect lanes use {@code fx.<type>} keys; {@code fx.faceblur} is not handled
 * here. Every effect renders as a per-frame {@link Bitmap} filter.
 */
public final class VisualEffects {

    /**
     * effectLabel matches "fx." plus each entry's definitionId and returns its definitionName;
     * every id here is a type string applyEffect handles, with shake and strobe sent to
     * frameOffsetFor.
     */
    public static final List<EditorDefinition> EFFECTS = ListUtils.listOf(new EditorDefinition[]{
            new EditorDefinition("blur", "Blur", "soft focus"),
            new EditorDefinition("zoomblur", "Zoom blur", "rush in"),
            new EditorDefinition("pixelate", "Pixelate", "mosaic"),
            new EditorDefinition("glitch", "Glitch", "broken signal"),
            new EditorDefinition("vhs", "VHS", "old tape"),
            new EditorDefinition("rgbsplit", "RGB split", "3D fringe"),
            new EditorDefinition("dream", "Dream", "glow haze"),
            new EditorDefinition("mirror", "Mirror", "kaleido"),
            new EditorDefinition("duotone", "Duotone", "two-tone"),
            new EditorDefinition("negative", "Negative", "inverted"),
            new EditorDefinition("lightleak", "Light leak", "film burn"),
            new EditorDefinition("shake", "Shake", "camera jitter"),
            new EditorDefinition("strobe", "Strobe", "flashes")});

    /** True for fx.* keys other than fx.faceblur. */
    public static boolean isFxKey(String key) {
        // Dereferencing key makes a null argument throw NullPointerException before any matching.
        key.getClass();
        return StringMatcher.startsWith(key, "fx.", false) && !key.equals("fx.faceblur");
    }

    /** Label of the effect whose {@code fx.<id>} key matches, or null. */
    public static String effectLabel(String type) {
        type.getClass();
        for (EditorDefinition effect : EFFECTS) {
            // Linear scan in list order where the first hit wins, so "fx.vhs" returns "VHS" and an
            // unknown key falls through to null.
            if ("fx.".concat(effect.definitionId).equals(type)) {
                return effect.definitionName;
            }
        }
        return null;
    }

    /**
     * Static cache shared by every applyEffect call; a hit returns the stored bitmap instance
     * itself rather than a new render.
     */
    public static final BitmapCache effectCache = new BitmapCache(10, 4);

    /**
     * Apply {@code type} to {@code src} at {@code strength} (0..1). Time-based
     * effects use {@code sourceUs} so they animate during playback. Returns
     * {@code src} unchanged when the effect is off, is shake or strobe, or is
     * unrecognised.
     */
    public static Bitmap applyEffect(Bitmap src, String type, float strength, long sourceUs, String cacheKey) {
        src.getClass();
        strength = MathUtils2.clamp(strength, 0f, 1f);
        // A non-positive strength returns the source before the cache is touched, so nothing is
        // stored for it.
        if (strength <= 0f) return src;
        if (type.equals("shake") || type.equals("strobe")) return src;

        // 1_000_000 / 25 is 40000 µs, so the bucket is the 25 fps frame index: sourceUs 1,000,000
        // gives bucket 25. Static effects use 0, so one cached result serves every time.
        long frameBucket = (type.equals("glitch") || type.equals("vhs") || type.equals("lightleak")) ? sourceUs / (1_000_000L / 25) : 0;
        // Strength is part of the key as its float text, so any change in strength misses the
        // cache and renders again.
        String key = cacheKey + ":" + type + ":" + strength + ":" + frameBucket;
        Bitmap cached = effectCache.get(key);
        if (cached != null) return cached;

        Bitmap out;
        switch (type) {
            case "blur":
                // Divisor runs from 1 to 15; strength 0.5 gives a divisor of 8.
                out = downscaleBlur(src, 1f + strength * 14f);
                break;
            case "rgbsplit":
                out = chromaSplit(src, strength);
                break;
            case "duotone": {
                int w = src.getWidth(), h = src.getHeight();
                int[] px = new int[w * h];
                src.getPixels(px, 0, w, 0, 0, w, h);
                for (int i = 0; i < px.length; i++) {
                    int p = px[i];
                    float r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
                    // Luminance uses 0.3/0.59/0.11 weights scaled to 0..1. The target colour runs
                    // from (27,31,90) at black to (255,209,102) at white, so mid-grey 128 maps to
                    // about (141,120,96) at strength 1.
                    float lum = (0.11f * b + (0.59f * g + r * 0.3f)) / 255f;
                    float dr = 228f * lum + 27f, dg = 178f * lum + 31f, db = 12f * lum + 90f;
                    int tr = MathUtils2.clampInt((int) ((dr - r) * strength + r), 0, 255);
                    int tg = MathUtils2.clampInt((int) ((dg - g) * strength + g), 0, 255);
                    int tb = MathUtils2.clampInt((int) ((db - b) * strength + b), 0, 255);
                    // The original alpha byte is kept, and only RGB moves toward the duotone
                    // colour by strength.
                    px[i] = (p & 0xFF000000) | (tr << 16) | (tg << 8) | tb;
                }
                out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                out.setPixels(px, 0, w, 0, 0, w, h);
                break;
            }
            case "negative": {
                out = copyBitmap(src);
                Canvas c = new Canvas(out);
                // Each colour becomes 255 minus itself and alpha is left unchanged.
                ColorMatrix neg = new ColorMatrix(new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0
                });
                Paint p = new Paint();
                p.setColorFilter(new ColorMatrixColorFilter(neg));
                p.setAlpha((int) (255 * strength));
                // The inverted source is drawn over an untouched copy at alpha 255 × strength, so
                // partial strength blends the original with its negative.
                c.drawBitmap(src, 0f, 0f, p);
                break;
            }
            case "zoomblur": {
                // Radial accumulation: scale copies outward and composite.
                out = copyBitmap(src);
                Canvas c = new Canvas(out);
                Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
                float cx = src.getWidth() / 2f, cy = src.getHeight() / 2f;
                int layers = 6;
                for (int i = 1; i <= layers; i++) {
                    // Layer i is scaled about the centre by 1 + i·0.3·strength/6, and its alpha
                    // falls as 255/(i+1). At strength 1 the scales run from 1.05 to 1.3 and the
                    // alphas from 127 down to 36.
                    float scale = 1f + i * (0.3f * strength) / layers;
                    p.setAlpha(255 / (i + 1));
                    c.save();
                    c.scale(scale, scale, cx, cy);
                    c.drawBitmap(src, 0f, 0f, p);
                    c.restore();
                }
                break;
            }
            case "lightleak": {
                // Drifting warm/pink radial bloom screened over a corner.
                out = copyBitmap(src);
                Canvas c = new Canvas(out);
                float w = src.getWidth(), h = src.getHeight();
                // The bucket advances 0.04 radians per frame. The light centre circles near the
                // top-right, within 0.8±0.1 of the width and 0.2±0.1 of the height, with x and y
                // moving at different rates.
                float t = frameBucket * 0.04f;
                float lx = w * (0.8f + 0.1f * (float) Math.sin(t)), ly = h * (0.2f + 0.1f * (float) Math.cos(t * 0.7f));
                int warm = 0xFFFF7A00, pink = 0x80FF2D91, pinkClear = 0x00FF2D91;
                Paint p = new Paint();
                p.setShader(new RadialGradient(lx, ly, w * 0.75f, new int[]{warm, pink, pinkClear}, new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
                // SCREEN can only brighten, so the bloom lightens the frame and never darkens it.
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                p.setAlpha((int) (255 * strength));
                c.drawRect(0f, 0f, w, h, p);
                break;
            }
            case "vhs": {
                // Faded chroma split, scanlines and static noise.
                Bitmap split = chromaSplit(src, strength * 0.35f);
                out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(out);
                Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
                ColorMatrix cm = new ColorMatrix();
                // Saturation drops to 0.5 at full strength.
                cm.setSaturation(1f - 0.5f * strength);
                p.setColorFilter(new ColorMatrixColorFilter(cm));
                c.drawBitmap(split, 0f, 0f, p);
                // Scanlines.
                Paint line = new Paint();
                line.setColor(0xFF000000);
                line.setAlpha((int) (70 * strength));
                // Every third row gets a line, and starting at frameBucket % 3 makes the lines
                // roll one row each frame.
                for (int y = (int) (frameBucket % 3); y < src.getHeight(); y += 3)
                    c.drawRect(0f, y, src.getWidth(), y + 1f, line);
                // Faint static noise.
                Random vr = new Random(frameBucket * 31L);
                Paint nz = new Paint();
                nz.setColor(0xFFFFFFFF);
                // The speckle count is 0.2% of the pixels times strength: 1920×1080 at strength 1
                // gives 4147.
                int nCount = (int) (src.getHeight() * src.getWidth() * 0.002f * strength);
                for (int i = 0; i < nCount; i++) {
                    nz.setAlpha(40 + vr.nextInt(120));
                    int nx = vr.nextInt(src.getWidth()), ny = vr.nextInt(src.getHeight());
                    c.drawRect(nx, ny, nx + 2f, ny + 1f, nz);
                }
                break;
            }
            case "glitch": {
                // Per-frame colour channel misalignment + horizontal slice tears.
                Bitmap split = strength > 0.25f ? chromaSplit(src, strength * 0.5f) : src;
                out = copyBitmap(split);
                Canvas c = new Canvas(out);
                // A bucket-derived seed keeps the tears stable within a frame and reshuffles them
                // on the next one.
                Random gr = new Random(frameBucket * 104729L + 3L);
                // Between 1 and 10 tears, depending on strength.
                int tears = 1 + (int) (9 * strength);
                Paint tp = new Paint();
                for (int i = 0; i < tears; i++) {
                    int y0 = gr.nextInt(src.getHeight());
                    // For a height of 1080 at strength 1, the bound is 2 + 86 = 88, so a slice is
                    // 2 to 89 rows tall.
                    int hh = 2 + gr.nextInt(Math.max(2, 2 + (int) (src.getHeight() * 0.08f * strength)));
                    // The horizontal shift lies within ±0.15 × strength × width.
                    int dx = (int) ((gr.nextFloat() - 0.5f) * 0.3f * strength * src.getWidth());
                    // Copies a band of rows from split onto out, moved sideways by dx. The bottom
                    // edge is capped at the image height so a band near the bottom is cut short.
                    c.drawBitmap(split,
                            new Rect(0, y0, src.getWidth(), Math.min(src.getHeight(), y0 + hh)),
                            new Rect(dx, y0, src.getWidth() + dx, Math.min(src.getHeight(), y0 + hh)), tp);
                }
                break;
            }
            case "dream": {
                // Blurred self screened over the frame for a soft glow haze.
                Bitmap blurred = downscaleBlur(src, 1f + strength * 8f);
                out = copyBitmap(src);
                Canvas c = new Canvas(out);
                Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
                p.setAlpha((int) (200 * strength));
                c.drawBitmap(blurred, 0f, 0f, p);
                break;
            }
            case "mirror": {
                // Left half reflected onto the right half.
                out = copyBitmap(src);
                Canvas c = new Canvas(out);
                float w = src.getWidth(), h = src.getHeight();
                c.save();
                // The clip limits drawing to the right half. translate(w) with scale(-1,1) maps
                // source x to w − x, so on a 100-px frame, column 10 lands at 90.
                c.clipRect(w / 2f, 0f, w, h);
                c.translate(w, 0f);
                c.scale(-1f, 1f);
                c.drawBitmap(src, 0f, 0f, null);
                c.restore();
                break;
            }
            case "pixelate": {
                // Block size is the shorter side × (0.01 + 0.07 × strength), at least 2. At
                // 1920×1080 and strength 1, blocks are 86 px.
                int target = Math.max(2, (int) (Math.min(src.getWidth(), src.getHeight()) * (0.01f + 0.07f * strength)));
                Bitmap small = Bitmap.createScaledBitmap(src,
                        Math.max(1, src.getWidth() / target), Math.max(1, src.getHeight() / target), false);
                // Shrinking to 22×12 in that example and enlarging without filtering gives
                // hard-edged blocks.
                out = Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), false);
                break;
            }
            default:
                // An unrecognised type returns src and still stores it in the cache under its key.
                out = src;
        }
        effectCache.put(key, out);
        return out;
    }

    public static Bitmap copyBitmap(Bitmap src) {
        // Canvas needs a mutable bitmap, and the copy is mutable ARGB_8888, so effects can draw
        // over it while src stays untouched.
        return src.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** Horizontal RGB channel split. */
    public static Bitmap chromaSplit(Bitmap src, float strength) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        // The shift is 5% of the width × strength: 1920 px at 0.5 gives 48 px.
        float shift = 0.05f * strength * src.getWidth();
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        // Red channel shifted left.
        p.setColorFilter(colorScaleFilter(1f, 0f, 0f));
        c.drawBitmap(src, -shift, 0f, p);
        // Green centred and blue shifted right, added on top.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        p.setColorFilter(colorScaleFilter(0f, 1f, 0f));
        c.drawBitmap(src, 0f, 0f, p);
        p.setColorFilter(colorScaleFilter(0f, 0f, 1f));
        c.drawBitmap(src, shift, 0f, p);
        return out;
    }

    /**
     * Multiplies R, G and B by the given factors with no offset and leaves alpha unchanged.
     */
    public static ColorMatrixColorFilter colorScaleFilter(float r, float g, float b) {
        return new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                r, 0, 0, 0, 0,
                0, g, 0, 0, 0,
                0, 0, b, 0, 0,
                0, 0, 0, 1, 0
        }));
    }

    public static Bitmap downscaleBlur(Bitmap src, float div) {
        // Example: 1920×1080 with divisor 8 goes to 240×135, then 120×67, back to 240×135, then
        // 1920×1080. Each filtered resample smears detail, and max(1, …) keeps tiny images at one
        // pixel or more.
        int sw = Math.max(1, (int) (src.getWidth() / div)), sh = Math.max(1, (int) (src.getHeight() / div));
        Bitmap small = Bitmap.createScaledBitmap(src, sw, sh, true);
        small = Bitmap.createScaledBitmap(small, Math.max(1, sw / 2), Math.max(1, sh / 2), true);
        small = Bitmap.createScaledBitmap(small, sw, sh, true);
        return Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), true);
    }

    /** Per-frame transform for camera shake and strobe (animates during playback). */
    public static Motion frameOffsetFor(String type, float strength, long sourceUs) {
        strength = MathUtils2.clamp(strength, 0f, 1f);
        if (type.equals("shake")) {
            // Shake is seeded per 40 ms cycle, so the offset holds for a frame and then jumps. Its
            // first two values lie within ±0.04 × strength.
            long cycle = sourceUs / (1_000_000L / 25);
            Random r = new Random(cycle * 7919L + 17L);
            return new Motion(
                    (r.nextFloat() - 0.5f) * 0.08f * strength,
                    (r.nextFloat() - 0.5f) * 0.08f * strength, 0f, 4);
        }
        if (type.equals("strobe")) {
            // The period is 1e6/(4 + ⌊8·strength⌋) µs: 250000 at strength 0 and 83333 at strength
            // 1. The flash alternates on and off each period.
            long period = Math.max(1, 1_000_000L / (4 + (long) (8 * strength)));
            boolean on = ((sourceUs / period) % 2) == 0;
            // When on, the third value is 0.35 + 0.65 × strength; when off, it is 0.
            return new Motion(0f, 0f, on ? 0.35f + 0.65f * strength : 0f, 3);
        }
        // Any other type gets zero values.
        return new Motion(0f, 0f, 0f, 7);
    }

    // ---------------- Mask rendering -----------------------------------

    public static final List<String> SHAPE_NAMES = ListUtils.listOf(new String[]{"circle", "rect", "linear"});

    public static String shapeLabel(String shape) {
        shape.getClass();
        switch (shape) {
            case "circle":
                return "Circle";
            case "rect":
                return "Rectangle";
            case "linear":
                return "Linear";
        }
        // An unknown shape name is returned unchanged as its own label.
        return shape;
    }

    public static final BitmapCache maskCache = new BitmapCache(4, 5);
    public static final Paint maskPaint;

    static {
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        // DST_IN keeps destination pixels scaled by the drawn bitmap's alpha, so drawing a mask
        // with this paint cuts content to the mask.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint = p;
    }

    /**
     * Rasterise a mask to a full-frame alpha bitmap. Geometry is resolved to
     * this frame's pixel size from the {@code params} map; results are cached
     * on size, shape and params.
     */
    public static Bitmap renderMask(int w, int h, MaskLayer mask) {
        mask.getClass();
        String shape = mask.type;
        Map p = mask.params;
        // The key combines size, shape and a sorted, comma-joined form of params, so the same mask
        // at another frame size is cached separately.
        String pKey = ListUtils.joinToString((Iterable) ListUtils.sortedWith(p.entrySet(), new Mapper(18)), ",", null, null, new DispatchFunction(28), 30);
        String key = new StringBuilder().append(w).append(":").append(h).append(":").append(shape).append(":").append(pKey).toString();
        Bitmap cached = maskCache.get(key);
        if (cached != null) return cached;

        // The defaults are a centred box 60% of the frame, 0.2 feather and no inversion. cx, cy, w
        // and h are fractions of the frame, so cx 0.25 on 1920 px is 480. Each param must be a
        // Float, or the cast throws.
        float mcx = 0.5f * w, mcy = 0.5f * h, mw = 0.6f * w, mh = 0.6f * h, angle = 0f, softness = 0.2f, invert = 0f;
        Float v;
        if ((v = (Float) p.get("cx")) != null) mcx = v.floatValue() * w;
        if ((v = (Float) p.get("cy")) != null) mcy = v.floatValue() * h;
        if ((v = (Float) p.get("w")) != null) mw = v.floatValue() * w;
        if ((v = (Float) p.get("h")) != null) mh = v.floatValue() * h;
        if ((v = (Float) p.get("angle")) != null) angle = v.floatValue();
        if ((v = (Float) p.get("feather")) != null) softness = v.floatValue();
        if ((v = (Float) p.get("invert")) != null) invert = v.floatValue();
        softness = MathUtils2.clamp(softness, 0f, 1f);
        // Any nonzero invert value counts as inverted.
        boolean notInverted = invert == 0f;
        double angRad = Math.toRadians(angle);

        Bitmap mb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(mb);
        Paint paint = HashUtils.newPaint(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
        if (shape.equals("circle")) {
            Float circleWidth = (Float) p.get("w");
            // The circle radius uses the w fraction against half the shorter side: 0.6 on
            // 1920×1080 gives 324 px, and it is never below 1.
            float radius = Math.max(1f, (circleWidth != null ? circleWidth.floatValue() : 0.6f) * Math.min(w, h) / 2f);
            paint.setShader(new RadialGradient(mcx, mcy, radius,
                    new int[]{0xFFFFFFFF, 0xFFFFFFFF, 0},
                    new float[]{0f, MathUtils2.clamp(1f - softness, 0f, 0.999f), 1f}, Shader.TileMode.CLAMP));
            c.drawCircle(mcx, mcy, radius, paint);
        } else if (shape.equals("rect")) {
            // Blur is the feather times half the shorter side, and the rectangle is inset by
            // blur/2 on each side. For 1152×648 at 0.2, blur is 64.8 and the inset 32.4. Angle is
            // not used here.
            float blur = softness * Math.min(mw, mh) * 0.5f;
            if (blur > 0.5f) paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
            c.drawRect(new RectF(mcx - mw / 2f + blur / 2f, mcy - mh / 2f + blur / 2f,
                    mcx + mw / 2f - blur / 2f, mcy + mh / 2f - blur / 2f), paint);
        } else { // linear: opaque on the keep side, fading across the ribbon.
            // Every shape other than circle or rect takes this path. It fades from opaque to clear
            // along the angle, across ±span around the centre, and CLAMP makes the far sides fully
            // opaque or fully clear.
            float dx = (float) Math.cos(angRad), dy = (float) Math.sin(angRad);
            // Span is the feather times half the diagonal, at least 1: about 220 px on 1920×1080
            // at 0.2.
            float span = Math.max(1f, softness * (float) Math.hypot(w, h) * 0.5f);
            paint.setShader(new LinearGradient(mcx - dx * span, mcy - dy * span,
                    mcx + dx * span, mcy + dy * span, 0xFFFFFFFF, 0, Shader.TileMode.CLAMP));
            c.drawRect(0, 0, w, h, paint);
        }

        if (!notInverted) { // keep the complement
            Bitmap inv = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas ic = new Canvas(inv);
            ic.drawColor(0xFFFFFFFF);
            Paint ip = new Paint();
            // DST_OUT removes white wherever the mask is opaque, leaving an alpha of 1 − the mask
            // alpha.
            ip.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            ic.drawBitmap(mb, 0, 0, ip);
            mb = inv;
        }
        // The final, possibly inverted, bitmap is what gets cached and shared by later calls with
        // the same key.
        maskCache.put(key, mb);
        return mb;
    }
}
