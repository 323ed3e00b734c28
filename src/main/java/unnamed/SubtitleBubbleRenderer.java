/*
 * Renders the layers of a media editor onto an Android Canvas, and also carries several small
 * service roles: a camera image-packet step, metadata decoder selection, a dependency factory and
 * feature-flag suppliers. For layers, measureBubble and draw both branch on the layer kind's
 * ordinal (0 text, 1 sticker, 2 tag) and place content centred on the origin. Text goes through
 * buildTextLayout, whose TextLayoutInfo holds a StaticLayout and its single TextPaint. Each effect
 * pass in draw, drawStroke and drawInnerShadow reconfigures that shared paint and then restores it
 * with resetPaint. The keyframe helpers look up a clip's tracks by property name, and get()
 * returns a different flag value depending on the kind field.
 */
package unnamed;

import android.view.inputmethod.InputConnection;
import androidx.emoji2.text.EmojiSpan;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.LruCache;
import android.util.Size;
import android.util.SizeF;

import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

import com.dranotix.dranotix.chat.ChatThreadActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Draws editor layers (text, stickers, tags) onto a canvas and also serves several small
 * factory and supplier roles, selected by {@link #kind}.
 */
public final class SubtitleBubbleRenderer implements FeatureCheck, MediaDecoderFactory, ValueSink, ValueSupplier {
    public static SubtitleBubbleRenderer current;
    /**
     * Shared instances. draw uses KIND_4 as the receiver for drawStroke and drawInnerShadow. In
     * get(), kinds 22 to 28 each have their own case, and any other kind, KIND_29 included, takes
     * the default branch.
     */
    public static final SubtitleBubbleRenderer KIND_1 = new SubtitleBubbleRenderer(1);
    public static final SubtitleBubbleRenderer KIND_3 = new SubtitleBubbleRenderer(3);
    public static final SubtitleBubbleRenderer KIND_4 = new SubtitleBubbleRenderer(4);
    public static final SubtitleBubbleRenderer KIND_5 = new SubtitleBubbleRenderer(5);
    public static final SubtitleBubbleRenderer KIND_6 = new SubtitleBubbleRenderer(6);
    public static final SubtitleBubbleRenderer KIND_22 = new SubtitleBubbleRenderer(22);
    public static final SubtitleBubbleRenderer KIND_23 = new SubtitleBubbleRenderer(23);
    public static final SubtitleBubbleRenderer KIND_24 = new SubtitleBubbleRenderer(24);
    public static final SubtitleBubbleRenderer KIND_25 = new SubtitleBubbleRenderer(25);
    public static final SubtitleBubbleRenderer KIND_26 = new SubtitleBubbleRenderer(26);
    public static final SubtitleBubbleRenderer KIND_27 = new SubtitleBubbleRenderer(27);
    public static final SubtitleBubbleRenderer KIND_28 = new SubtitleBubbleRenderer(28);
    public static final SubtitleBubbleRenderer KIND_29 = new SubtitleBubbleRenderer(29);
    /**
     * Chooses the branch taken in get(). The int constructor stores its argument, the Set
     * constructor stores 0 and the Context constructor stores 21, so the last two both reach
     * get()'s default case.
     */
    public final int kind;

    /**
     * Accepts only an empty set. If the iterator yields any element, the constructor throws
     * whatever DrawableFactory.emptySetError builds from that iterator, and no instance is
     * returned.
     */
    public SubtitleBubbleRenderer(Set defaultProcessorCallbackExecutor) {
        this.kind = 0;
        new HashMap<>();
        new HashMap<>();
        Iterator iterator = defaultProcessorCallbackExecutor.iterator();
        if (iterator.hasNext()) {
            throw DrawableFactory.emptySetError(iterator);
        }
    }

    /**
     * Formats the current wall-clock time with the shared ChatThreadActivity timestamp format, so
     * the string matches timestamps shown elsewhere in the app.
     */
    public static final String formatNow() {
        SimpleDateFormat format = ChatThreadActivity.TIMESTAMP_FORMAT;
        return ChatThreadActivity.TIMESTAMP_FORMAT.format(new Date());
    }

    /**
     * Returns a layout's TextPaint to a neutral state: antialiased, opaque white fill, the given
     * typeface, size and letter spacing, and no xfermode, mask filter, shader or shadow. The
     * StaticLayout owns this paint and every pass reuses it. Passes therefore call this before
     * setting their colour, filter or mode, and again after drawing, so that nothing leaks into
     * the next pass. The renderer parameter is not read.
     */
    public static final void resetPaint(SubtitleBubbleRenderer renderer, TextPaint paint, Typeface face, float sizePx, float letterSpacing) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(sizePx);
        paint.setTypeface(face);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-1);
        paint.setAlpha(255);
        paint.setXfermode(null);
        paint.setMaskFilter(null);
        paint.setShader(null);
        paint.clearShadowLayer();
        paint.setLetterSpacing(letterSpacing);
    }

    /**
     * Clamps the blur radius to at least 0.5 px. An effect with blur 0, for example, still gets a
     * small positive normal blur instead of a zero or negative radius.
     */
    public static BlurMaskFilter blurFilter(float blurPx) {
        return new BlurMaskFilter(Math.max(0.5F, blurPx), BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Returns the layer's size in content pixels before the transform's scale and rotation apply.
     * It uses the same geometry that draw paints. A layer whose payload for its kind is null
     * measures 1x1, so callers get a non-zero size.
     */
    public static SizeF measureBubble(Context context, EditorLayer layer, RectF contentRect) {
        int ordinal = layer.kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    TagPayload tag = layer.tag;
                    if (tag != null) {
                        return measureTag(tag, contentRect.width());
                    }
                    return new SizeF(1.0F, 1.0F);
                }
                Logger2.unreachable();
                return null;
            }
            StickerData sticker = layer.sticker;
            if (sticker != null) {
                // Stickers are square, with size taken as a fraction of the content width. For
                // example, 0.25 on a 1080 px wide content rect gives 270 x 270.
                float scale = sticker.size;
                float size = contentRect.width() * scale;
                return new SizeF(size, size);
            }
            return new SizeF(1.0F, 1.0F);
        }
        TextPayload text = layer.text;
        if (text != null) {
            // The text box is the laid-out text plus paddingH on both sides and paddingV above and
            // below, the same box draw centres on the origin.
            TextLayoutInfo info = buildTextLayout(context, text, contentRect.width());
            float textW = info.width;
            float boxW = info.paddingH * 2.0F + textW;
            float textH = info.height;
            float boxH = info.paddingV * 2.0F + textH;
            SizeF box = new SizeF(boxW, boxH);
            // With bubble "none", the padded box is the whole footprint. Any other name grows it
            // by the bubble's margins.
            if (Intrinsics.areEqual(text.bubble, "none")) {
                return box;
            }
            List styles = BubbleStyles.BUBBLE_STYLES;
            // paddingFor gives four multipliers of the box height, used as left, top, right and
            // bottom margins, matching how draw expands the box before building the bubble path.
            // For example, a 300x100 box with margins {0.2, 0.1, 0.2, 0.6} measures 340 x 170.
            float[] data = BubbleStyles.paddingFor(text.bubble);
            float width = box.getWidth();
            float horizontal = data[0] + data[2];
            float bubbleW = box.getHeight() * horizontal + width;
            float height = box.getHeight();
            float bubbleH = (data[1] + 1.0F + data[3]) * height;
            return new SizeF(bubbleW, bubbleH);
        }
        return new SizeF(1.0F, 1.0F);
    }

    /**
     * The transform's x and y are fractions of contentRect measured from its left and top. For
     * example, left 0, width 1000 and x 0.5 put the origin at 500. Rotation is in radians and
     * converted to degrees for the canvas, and scale is uniform. Every branch then draws its
     * content centred on the translated origin, and the save taken here is restored at the end.
     */
    public static void draw(Canvas canvas, Context context, EditorLayer layer, RectF contentRect) {
        float opacity = layer.opacity;
        float left = contentRect.left;
        LayerTransform t = layer.transform;
        float x = t.x;
        float ox = contentRect.width() * x + left;
        float top = contentRect.top;
        float y = t.y;
        float oy = contentRect.height() * y + top;
        int save = canvas.save();
        canvas.translate(ox, oy);
        canvas.rotate((float) Math.toDegrees(t.rotation));
        float scale = t.scale;
        canvas.scale(scale, scale);
        int ordinal = layer.kind.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Logger2.unreachable();
                    return;
                }
                TagPayload tag = layer.tag;
                if (tag != null) {
                    float width = contentRect.width();
                    // Tag text is 4% of the content width with a 10 px floor, so a 200 px wide
                    // preview uses 10 px rather than 8 px. measureTag computes the same value, so
                    // the pill and its text agree.
                    float textSize = Math.max(10.0F, width * 0.04F);
                    SizeF box = measureTag(tag, width);
                    String label = tag.text;
                    // Opacity is clamped to 0..1 and scaled to an alpha byte, so 0.5 gives 127 and
                    // values above 1 give 255. The paints below multiply this byte again.
                    int a = (int) (MathUtils2.clamp(opacity, 0.0F, 1.0F) * 255.0F);
                    float rectLeft = -box.getWidth() / 2.0F;
                    float rectTop = -box.getHeight() / 2.0F;
                    float rectRight = box.getWidth() / 2.0F;
                    float rectBottom = box.getHeight() / 2.0F;
                    RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
                    Paint bgPaint = new Paint(1);
                    float alphaF = a;
                    // The pill is filled black at 62% of the layer alpha and outlined in white at
                    // half alpha with a 2 px stroke. A corner radius of half the height makes the
                    // ends fully round.
                    bgPaint.setColor(withAlpha(-16777216, (int) (0.62F * alphaF)));
                    canvas.drawRoundRect(rect, box.getHeight() / 2.0F, box.getHeight() / 2.0F, bgPaint);
                    Paint borderPaint = new Paint(1);
                    borderPaint.setStyle(Paint.Style.STROKE);
                    borderPaint.setStrokeWidth(2.0F);
                    borderPaint.setColor(withAlpha(-1, (int) (alphaF * 0.5F)));
                    canvas.drawRoundRect(rect, box.getHeight() / 2.0F, box.getHeight() / 2.0F, borderPaint);
                    Paint textPaint = new Paint(1);
                    textPaint.setTextSize(textSize);
                    textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                    textPaint.setColor(withAlpha(-1, a));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    // The label is built exactly as measureTag builds it: an "@" prefix when a
                    // handle is set, and "Tag" for empty text. This keeps the measured width and
                    // the drawn text consistent.
                    String text = (tag.handle != null ? "@" : "").concat(label.length() == 0 ? "Tag" : label);
                    Paint.FontMetrics fm = textPaint.getFontMetrics();
                    // Placing the baseline at -(ascent + descent) / 2 centres the glyphs
                    // vertically on the origin, because ascent is negative and descent positive.
                    canvas.drawText(text, 0.0F, -(fm.ascent + fm.descent) / 2.0F, textPaint);
                }
            } else {
                StickerData s = layer.sticker;
                if (s != null) {
                    float width = contentRect.width();
                    // The sticker edge is its size fraction of the content width, but never below
                    // 12 px.
                    float size = Math.max(12.0F, s.size * width);
                    // A non-null source is loaded as an image from that path. A null source draws
                    // the sticker's value string as centred text at the sticker size.
                    String path = s.source;
                    if (path != null) {
                        Bitmap bmp;
                        gifFrame: {
                            // For GIF sources, decoded Movie objects are cached by path in
                            // GifUrls.EMPTY_SIZE and rendered frames are cached in
                            // GifUrls.SMALL_SIZE. If any GIF step fails, bmp stays null, so
                            // MediaFileLoader.loadBitmap is still tried below.
                            if (GifUrls.isGifUrl(path)) {
                                long timeUs = s.timeUs;
                                LruCache movieCache = GifUrls.EMPTY_SIZE;
                                File file = MediaFileLoader.getFile(context, path);
                                // A file of length 0, which is also what File.length reports for a
                                // missing file, skips the GIF decode.
                                if (file.length() > 0L) {
                                    Movie movie = (Movie) movieCache.get(path);
                                    if (movie == null) {
                                        Object decoded;
                                        try {
                                            // Decode errors become a Failure marker, which maps to
                                            // null. A failed path is therefore not cached, and
                                            // decoding is attempted again on the next draw.
                                            decoded = Movie.decodeFile(file.getPath());
                                        } catch (Throwable e) {
                                            decoded = new Failure(e);
                                        }
                                        movie = (Movie) (decoded instanceof Failure ? null : decoded);
                                        if (movie != null) {
                                            movieCache.put(path, movie);
                                        } else {
                                            movie = null;
                                        }
                                        if (movie == null) {
                                            bmp = null;
                                            break gifFrame;
                                        }
                                    }
                                    int duration = movie.duration();
                                    // The duration is clamped to at least 1 ms so the modulo
                                    // cannot divide by zero. The layer time in microseconds
                                    // becomes a looping position in milliseconds. For example,
                                    // timeUs 2,500,000 with a 1,000 ms GIF gives a frame time of
                                    // 500.
                                    int dur = duration < 1 ? 1 : duration;
                                    int frameTime = (int) (timeUs / 1000L % dur);
                                    // Frames are cached per 40 ms slot.
                                    String key = path + ":" + frameTime / 40;
                                    // Frame time 500 falls in slot 12. Every time inside that slot
                                    // reuses the bitmap rendered for the first time that reached
                                    // it. A miss allocates a full-size ARGB_8888 bitmap and draws
                                    // the movie into it at that frame time.
                                    LruCache frameCache = GifUrls.SMALL_SIZE;
                                    bmp = (Bitmap) frameCache.get(key);
                                    if (bmp == null) {
                                        int movieWidth = movie.width();
                                        // Width and height are clamped to at least 1 px, because
                                        // Bitmap.createBitmap rejects zero dimensions.
                                        int frameWidth = movieWidth < 1 ? 1 : movieWidth;
                                        int movieHeight = movie.height();
                                        bmp = Bitmap.createBitmap(frameWidth, movieHeight < 1 ? 1 : movieHeight,
                                                Bitmap.Config.ARGB_8888);
                                        movie.setTime(frameTime);
                                        movie.draw(new Canvas(bmp), 0.0F, 0.0F);
                                        frameCache.put(key, bmp);
                                    }
                                } else {
                                    bmp = null;
                                }
                            } else {
                                bmp = null;
                            }
                        }
                        if (bmp == null) {
                            bmp = MediaFileLoader.loadBitmap(context, path);
                        }
                        if (bmp != null) {
                            // The bitmap is scaled so its longer side equals the sticker size,
                            // keeping the aspect ratio. A 400x200 image at size 300 is drawn as
                            // 300x150, centred on the origin.
                            float fit = size / Math.max(bmp.getWidth(), bmp.getHeight());
                            float w = bmp.getWidth() * fit;
                            float h = bmp.getHeight() * fit;
                            RectF dst = new RectF(-w / 2.0F, -h / 2.0F, w / 2.0F, h / 2.0F);
                            // Flags 3 combine antialiasing and bitmap filtering, so the scaled
                            // bitmap is smoothed.
                            Paint paint = new Paint(3);
                            paint.setAlpha((int) (MathUtils2.clamp(opacity, 0.0F, 1.0F) * 255.0F));
                            canvas.drawBitmap(bmp, null, dst, paint);
                        } else {
                            // If no bitmap could be obtained, a rounded square of the sticker size
                            // stands in, with corners at 12% of the size, drawn with the paint
                            // from HashUtils.createPaint.
                            float lo = -size / 2.0F;
                            float hi = size / 2.0F;
                            RectF placeholder = new RectF(lo, lo, hi, hi);
                            float radius = size * 0.12F;
                            canvas.drawRoundRect(placeholder, radius, radius, HashUtils.createPaint(1, 872415231));
                        }
                    } else {
                        Paint p = new Paint(1);
                        p.setTextSize(size);
                        p.setTextAlign(Paint.Align.CENTER);
                        p.setAlpha((int) (MathUtils2.clamp(opacity, 0.0F, 1.0F) * 255.0F));
                        Paint.FontMetrics fm = p.getFontMetrics();
                        float baseline = -(fm.ascent + fm.descent) / 2.0F;
                        canvas.drawText(s.value, 0.0F, baseline, p);
                    }
                }
            }
        } else {
            TextPayload payload = layer.text;
            if (payload != null) {
                float width = contentRect.width();
                float curve = payload.curve;
                float strokeWidth = payload.strokeWidth;
                // The straight, multi-effect path runs when curve is exactly 0 or the text has a
                // newline. Only single-line text with a non-zero curve goes to the arc branch
                // below.
                if (curve == 0.0F || StringUtils.containsChar(payload.text, '\n')) {
                    TextLayoutInfo info = buildTextLayout(context, payload, width);
                    float padV = info.paddingV;
                    float padH = info.paddingH;
                    float textW = info.width;
                    float textH = info.height;
                    Layout layout = info.layout;
                    float sizePx = info.textSize;
                    TextEffects effects = payload.effects;
                    // The typeface is read from the layout's paint so every later resetPaint call
                    // can restore it.
                    Typeface face = layout.getPaint().getTypeface();
                    float boxW = padH * 2.0F + textW;
                    float boxH = padV * 2.0F + textH;
                    int a = (int) (MathUtils2.clamp(opacity, 0.0F, 1.0F) * 255.0F);
                    Paint bgPaint = new Paint(1);
                    RectF box = new RectF(-boxW / 2.0F, -boxH / 2.0F, boxW / 2.0F, boxH / 2.0F);
                    if (!Intrinsics.areEqual(payload.bubble, "none")) {
                        List styles = BubbleStyles.BUBBLE_STYLES;
                        String style = payload.bubble;
                        Path path = new Path();
                        // The padded text box height is the unit for every bubble margin, corner
                        // radius and tail coordinate, so bubble shapes scale with the text.
                        float scaleY = box.height();
                        float[] data = BubbleStyles.paddingFor(style);
                        float bxLeft = box.left - data[0] * scaleY;
                        float bxTop = box.top - data[1] * scaleY;
                        float right = box.right;
                        float bxRight = data[2] * scaleY + right;
                        float bottom = box.bottom;
                        float bxBottom = data[3] * scaleY + bottom;
                        RectF bx = new RectF(bxLeft, bxTop, bxRight, bxBottom);
                        switch (style) {
                            // The body stops 0.55 box heights above the expanded bottom, leaving
                            // room for a triangular tail whose tip touches bx.bottom. "speech"
                            // places the tail near the left edge and "speech_r" mirrors it near
                            // the right. The UNION op merges tail and body into one outline, so
                            // the shadow, fill and border each draw a single shape without an
                            // inner seam.
                            case "speech_r":
                            case "speech":
                                {
                                    RectF bub = new RectF(bx.left, bx.top, bx.right, bx.bottom - scaleY * 0.55F);
                                    float cr = 0.45F * scaleY;
                                    path.addRoundRect(bub, cr, cr, Path.Direction.CW);
                                    Path tail = new Path();
                                    if (style.equals("speech")) {
                                        float tailX = 0.9F * scaleY + bub.left;
                                        float bubBottom = bub.bottom;
                                        float lift = 0.4F * scaleY;
                                        tail.moveTo(tailX, bubBottom - lift);
                                        tail.lineTo(scaleY * 0.35F + bub.left, bx.bottom);
                                        tail.lineTo(scaleY * 1.7F + bub.left, bub.bottom - lift);
                                    } else {
                                        float tailX = bub.right - 0.9F * scaleY;
                                        float bubBottom = bub.bottom;
                                        float lift = 0.4F * scaleY;
                                        tail.moveTo(tailX, bubBottom - lift);
                                        tail.lineTo(bub.right - scaleY * 0.35F, bx.bottom);
                                        tail.lineTo(bub.right - scaleY * 1.7F, bub.bottom - lift);
                                    }
                                    tail.close();
                                    path.op(tail, Path.Op.UNION);
                                    break;
                                }
                            case "banner":
                                {
                                    // A rectangle with a V-shaped notch cut 0.35 box heights into
                                    // each end at mid-height.
                                    float cut = scaleY * 0.35F;
                                    path.moveTo(bx.left, bx.top);
                                    path.lineTo(bx.right, bx.top);
                                    path.lineTo(bx.right - cut, bx.centerY());
                                    path.lineTo(bx.right, bx.bottom);
                                    path.lineTo(bx.left, bx.bottom);
                                    path.lineTo(bx.left + cut, bx.centerY());
                                    path.close();
                                    break;
                                }
                            case "thought":
                                {
                                    // An oval body sitting 0.7 box heights above the bottom, with
                                    // two shrinking circles trailing below its lower left. They
                                    // are added as separate contours rather than unioned.
                                    RectF bub = new RectF(bx.left, bx.top, bx.right, bx.bottom - 0.7F * scaleY);
                                    Path.Direction direction = Path.Direction.CW;
                                    path.addOval(bub, direction);
                                    path.addCircle(0.9F * scaleY + bub.left, scaleY * 0.05F + bub.bottom,
                                            0.16F * scaleY, direction);
                                    path.addCircle(scaleY * 0.55F + bub.left, 0.4F * scaleY + bub.bottom,
                                            scaleY * 0.1F, direction);
                                    break;
                                }
                            case "pill":
                                path.addRoundRect(bx, bx.height() / 2.0F, bx.height() / 2.0F, Path.Direction.CW);
                                break;
                            case "burst":
                                {
                                    // With 32 vertices the outline has 16 spikes. Subtracting pi/2
                                    // starts the first vertex at the top centre, and the outline
                                    // proceeds around the ellipse.
                                    float cx = bx.centerX();
                                    float cy = bx.centerY();
                                    float rx = bx.width() / 2.0F;
                                    float ry = bx.height() / 2.0F;
                                    // Star outline alternating between the full and a 0.72 radius.
                                    for (int i = 0; i < 32; i++) {
                                        double ang = i * (2.0 * Math.PI) / 32.0 - Math.PI / 2.0;
                                        float cr = i % 2 == 0 ? 1.0F : 0.72F;
                                        double cos = Math.cos(ang);
                                        double k = cr;
                                        float px = (float) (cos * rx * k) + cx;
                                        float py = (float) (ry * Math.sin(ang) * k) + cy;
                                        if (i == 0) {
                                            path.moveTo(px, py);
                                        } else {
                                            path.lineTo(px, py);
                                        }
                                    }
                                    path.close();
                                    break;
                                }
                            case "cloud":
                                {
                                    // An oval inset by 20% horizontally and 25% vertically is
                                    // unioned with 9 evenly spaced circles of radius half the box
                                    // height. The circles are centred at 0.78 rx and 0.72 ry from
                                    // the centre, which gives a scalloped rim.
                                    float cx = bx.centerX();
                                    float cy = bx.centerY();
                                    float rx = bx.width() / 2.0F;
                                    float ry = bx.height() / 2.0F;
                                    float insetX = 0.2F * rx;
                                    float insetY = ry * 0.25F;
                                    path.addOval(new RectF(bx.left + insetX, bx.top + insetY, bx.right - insetX,
                                            bx.bottom - insetY), Path.Direction.CW);
                                    for (int i = 0; i < 9; i++) {
                                        double ang = i * (2.0 * Math.PI) / 9.0;
                                        double cos = Math.cos(ang);
                                        float py = cy + (float) (ry * Math.sin(ang) * 0.7200000286102295);
                                        Path circle = new Path();
                                        circle.addCircle(cx + (float) (0.7799999713897705 * (cos * rx)), py,
                                                scaleY * 0.5F, Path.Direction.CW);
                                        path.op(circle, Path.Op.UNION);
                                    }
                                    break;
                                }
                            case "rounded":
                                {
                                    float cr = scaleY * 0.35F;
                                    path.addRoundRect(bx, cr, cr, Path.Direction.CW);
                                    break;
                                }
                            // An unrecognised bubble name leaves the path empty. The shadow, fill
                            // and border then draw nothing, while the background box below is
                            // still drawn.
                            default:
                                break;
                        }
                        // The shadow is the bubble path in black at 35% of the layer alpha,
                        // blurred by 12% of the text size and shifted right 4% and down 8%. It is
                        // drawn before the fill, so the fill covers all but the offset edge.
                        Paint shadow = new Paint(1);
                        float alphaF = a;
                        shadow.setColor(withAlpha(-16777216, (int) (alphaF * 0.35F)));
                        shadow.setMaskFilter(blurFilter(sizePx * 0.12F));
                        int shadowSave = canvas.save();
                        canvas.translate(sizePx * 0.04F, sizePx * 0.08F);
                        canvas.drawPath(path, shadow);
                        canvas.restoreToCount(shadowSave);
                        // The bubble fill uses bubbleHex, falling back to opaque white when it
                        // does not parse. It is followed by a black border at 85% alpha, at least
                        // 1.5 px wide or 5% of the text size, with round joins.
                        bgPaint.setColor(withAlpha(parseHexColor(-1, payload.bubbleHex), a));
                        bgPaint.setStyle(Paint.Style.FILL);
                        canvas.drawPath(path, bgPaint);
                        Paint border = new Paint(1);
                        border.setStyle(Paint.Style.STROKE);
                        border.setStrokeWidth(Math.max(1.5F, sizePx * 0.05F));
                        border.setColor(withAlpha(-16777216, (int) (alphaF * 0.85F)));
                        border.setStrokeJoin(Paint.Join.ROUND);
                        canvas.drawPath(path, border);
                    }
                    // Ordinal 0 draws no box. Ordinal 1 draws a filled rounded box in
                    // backgroundHex. Ordinal 2 draws an outline in the text colour. Ordinal 3
                    // draws a translucent box at 55% alpha. These draw over any bubble and under
                    // the text, and reuse bgPaint, whose style the bubble fill has already set.
                    int background = payload.background.ordinal();
                    if (background != 0) {
                        if (background != 1) {
                            if (background != 2) {
                                if (background != 3) {
                                    Logger2.unreachable();
                                    return;
                                }
                                bgPaint.setColor(withAlpha(parseHexColor(-16777216, payload.backgroundHex), (int) (a * 0.55F)));
                                float radius = textH * 0.1F;
                                canvas.drawRoundRect(box, radius, radius, bgPaint);
                            } else {
                                bgPaint.setColor(withAlpha(parseHexColor(-1, payload.colorHex), a));
                                bgPaint.setStyle(Paint.Style.STROKE);
                                bgPaint.setStrokeWidth(Math.max(2.0F, textH * 0.05F));
                                float radius = textH * 0.25F;
                                canvas.drawRoundRect(box, radius, radius, bgPaint);
                            }
                        } else {
                            bgPaint.setColor(withAlpha(parseHexColor(-16777216, payload.backgroundHex), a));
                            float radius = textH * 0.25F;
                            canvas.drawRoundRect(box, radius, radius, bgPaint);
                        }
                    }
                    // The origin moves to the top-left of the text block, because StaticLayout
                    // draws from (0,0). This centres the text on the layer position.
                    int textSave = canvas.save();
                    canvas.translate(-textW / 2.0F, -textH / 2.0F);
                    // These bounds are the offscreen layer rect used by drawStroke and
                    // drawInnerShadow, in the translated coordinates. They span the text, its
                    // padding and a bleed of 1.2 text sizes, so blurs and wide strokes are not
                    // clipped.
                    float bleed = 1.2F * sizePx;
                    RectF layerBounds = new RectF(-padH - bleed, -padV - bleed, padH + textW + bleed, padV + textH + bleed);
                    ShadowStyle dropShadow = effects.dropShadow;
                    boolean shadowOn = dropShadow.enabled;
                    SubtitleBubbleRenderer renderer = SubtitleBubbleRenderer.KIND_4;
                    // Passes run back to front: drop shadow, outer glow, outside or centred
                    // stroke, fill, satin, inner glow, inner shadow, bevel, inside stroke. Each
                    // pass sets the shared layout paint and then resets it.
                    if (shadowOn) {
                        Pair2 offset = offsetFromAngle(dropShadow.angle, dropShadow.distance, sizePx);
                        float dx = ((Number) offset.first).floatValue();
                        float dy = ((Number) offset.second).floatValue();
                        TextPaint paint = layout.getPaint();
                        float letterSpacing = paint.getLetterSpacing();
                        resetPaint(renderer, paint, face, sizePx, letterSpacing);
                        // The shadow colour defaults to black. Its alpha is the style's opacity
                        // times the layer alpha, and the blur is a fraction of the text size.
                        paint.setColor(withAlpha(parseHexColor(-16777216, effects.dropShadow.colorHex), (int) (effects.dropShadow.opacity * a)));
                        paint.setMaskFilter(blurFilter(effects.dropShadow.blur * sizePx));
                        int shadowSave = canvas.save();
                        canvas.translate(dx, dy);
                        layout.draw(canvas);
                        canvas.restoreToCount(shadowSave);
                        resetPaint(renderer, paint, face, sizePx, letterSpacing);
                    }
                    GlowStyle outerGlow = effects.outerGlow;
                    // The glow is drawn twice in the same colour, once with the full blur and once
                    // with half of it. This gives a wide soft halo with a denser band near the
                    // glyphs. The fallback colour is yellow.
                    if (outerGlow.enabled) {
                        int glowColor = withAlpha(parseHexColor(-256, outerGlow.colorHex), (int) (a * effects.outerGlow.opacity));
                        TextPaint paint = layout.getPaint();
                        float letterSpacing = paint.getLetterSpacing();
                        resetPaint(renderer, paint, face, sizePx, letterSpacing);
                        paint.setColor(glowColor);
                        paint.setMaskFilter(blurFilter(effects.outerGlow.blur * sizePx));
                        int glowSave = canvas.save();
                        canvas.translate(0.0F, 0.0F);
                        layout.draw(canvas);
                        canvas.restoreToCount(glowSave);
                        resetPaint(renderer, paint, face, sizePx, letterSpacing);
                        TextPaint corePaint = layout.getPaint();
                        float coreLetterSpacing = corePaint.getLetterSpacing();
                        resetPaint(renderer, corePaint, face, sizePx, coreLetterSpacing);
                        corePaint.setColor(glowColor);
                        corePaint.setMaskFilter(blurFilter(effects.outerGlow.blur * sizePx * 0.5F));
                        int coreSave = canvas.save();
                        canvas.translate(0.0F, 0.0F);
                        layout.draw(canvas);
                        canvas.restoreToCount(coreSave);
                        resetPaint(renderer, corePaint, face, sizePx, coreLetterSpacing);
                    }
                    OutlineStyle stroke = effects.stroke;
                    boolean strokeOn = stroke.enabled;
                    OutlinePlacement inside = OutlinePlacement.INSIDE;
                    OutlinePlacement placement;
                    // OUTSIDE doubles the width because half of a centred stroke lies under the
                    // fill drawn next. For example, width 0.05 on 100 px text becomes a 10 px
                    // stroke, of which 5 px shows outside. INSIDE strokes are drawn after the fill
                    // instead. With the effect stroke off, the payload's own strokeWidth applies
                    // once it exceeds 0.001.
                    if (strokeOn && (placement = stroke.placement) != inside) {
                        float factor = placement == OutlinePlacement.OUTSIDE ? 2.0F : 1.0F;
                        renderer.drawStroke(canvas, info, face, layerBounds, stroke.width * sizePx * factor, stroke.colorHex, (int) (a * stroke.opacity), false);
                    } else if (!strokeOn && strokeWidth > 0.001F) {
                        renderer.drawStroke(canvas, info, face, layerBounds, strokeWidth * sizePx, payload.strokeHex, a, false);
                    }
                    TextPaint fillPaint = layout.getPaint();
                    float letterSpacing = fillPaint.getLetterSpacing();
                    resetPaint(renderer, fillPaint, face, sizePx, letterSpacing);
                    GradientOverlayFX gradient = effects.gradientOverlay;
                    // The gradient line crosses the centre of the text block at the given angle,
                    // from (0.5 - hx, 0.5 - hy) to (0.5 + hx, 0.5 + hy) in fractions of its size.
                    // Angle 0 runs from the left edge to the right edge at mid-height, and angle
                    // 90 from top to bottom. A gradient takes precedence over the colour overlay,
                    // which takes precedence over colorHex.
                    if (gradient.on) {
                        int gradientAlpha = (int) (a * gradient.opacity);
                        double rad = Math.toRadians(gradient.angle);
                        double cos = Math.cos(rad);
                        double sin = Math.sin(rad);
                        float hx = (float) (cos / 2.0);
                        float hy = (float) (sin / 2.0);
                        int startColor = withAlpha(parseHexColor(-1, effects.gradientOverlay.startHex), gradientAlpha);
                        int endColor = withAlpha(parseHexColor(-16777216, effects.gradientOverlay.endHex), gradientAlpha);
                        Shader.TileMode mode = Shader.TileMode.CLAMP;
                        fillPaint.setShader(new LinearGradient((0.5F - hx) * textW, (0.5F - hy) * textH, (hx + 0.5F) * textW,
                                (hy + 0.5F) * textH, startColor, endColor, mode));
                    } else {
                        ColorOverlayStyle overlay = effects.colorOverlay;
                        if (overlay.enabled) {
                            fillPaint.setColor(withAlpha(parseHexColor(-1, overlay.colorHex), (int) (a * effects.colorOverlay.opacity)));
                        } else {
                            fillPaint.setColor(withAlpha(parseHexColor(-1, payload.colorHex), a));
                        }
                    }
                    int fillSave = canvas.save();
                    canvas.translate(0.0F, 0.0F);
                    // When buildTextLayout produced a highlight layout, it is drawn in place of
                    // the plain one. Both layouts were built from the same TextPaint, so the
                    // shader or colour set above applies to it as well, apart from what its
                    // ForegroundColorSpan sets.
                    Layout highlight = info.highlightLayout;
                    (highlight != null ? highlight : layout).draw(canvas);
                    canvas.restoreToCount(fillSave);
                    resetPaint(renderer, fillPaint, face, sizePx, letterSpacing);
                    SatinStyle satin = effects.satin;
                    // Satin passes both = true, so the blurred cut-out is applied at the offset
                    // and again at its mirror, and only the middle of the glyphs keeps the colour.
                    if (satin.enabled) {
                        Pair2 offset = offsetFromAngle(satin.angle, satin.distance, sizePx);
                        float dx = ((Number) offset.first).floatValue();
                        float dy = ((Number) offset.second).floatValue();
                        SatinStyle s = effects.satin;
                        renderer.drawInnerShadow(canvas, info, face, layerBounds, s.colorHex, (int) (a * s.opacity), dx, dy, s.size * sizePx, true);
                    }
                    GlowStyle innerGlow = effects.innerGlow;
                    // An inner glow uses a zero offset. The blurred cut-out then leaves a soft
                    // coloured rim along every glyph edge.
                    if (innerGlow.enabled) {
                        renderer.drawInnerShadow(canvas, info, face, layerBounds, innerGlow.colorHex, (int) (a * innerGlow.opacity), 0.0F, 0.0F, innerGlow.blur * sizePx, false);
                    }
                    ShadowStyle innerShadow = effects.innerShadow;
                    if (innerShadow.enabled) {
                        Pair2 offset = offsetFromAngle(innerShadow.angle, innerShadow.distance, sizePx);
                        float dx = ((Number) offset.first).floatValue();
                        float dy = ((Number) offset.second).floatValue();
                        ShadowStyle s = effects.innerShadow;
                        renderer.drawInnerShadow(canvas, info, face, layerBounds, s.colorHex, (int) (a * s.opacity), dx, dy, s.blur * sizePx,
                                false);
                    }
                    BevelStyle bevel = effects.bevel;
                    if (bevel.enabled) {
                        // A bevel makes two inner-shadow passes with opposite offsets, one in
                        // highlightHex and one in shadowHex. Lit and shaded edges therefore land
                        // on opposite sides of each glyph.
                        Pair2 offset = offsetFromAngle(bevel.angle, bevel.size, sizePx);
                        float dx = ((Number) offset.first).floatValue();
                        float dy = ((Number) offset.second).floatValue();
                        BevelStyle b = effects.bevel;
                        int bevelAlpha = (int) (a * b.opacity);
                        renderer.drawInnerShadow(canvas, info, face, layerBounds, b.highlightHex, bevelAlpha, -dx, -dy, b.size * sizePx, false);
                        BevelStyle b2 = effects.bevel;
                        renderer.drawInnerShadow(canvas, info, face, layerBounds, b2.shadowHex, bevelAlpha, dx, dy, b2.size * sizePx, false);
                    }
                    OutlineStyle insideStroke = effects.stroke;
                    // An inside stroke is drawn last and clipped to the glyphs by drawStroke's
                    // asShadow mode, so it sits on top of the fill and every inner effect.
                    if (insideStroke.enabled && insideStroke.placement == inside) {
                        renderer.drawStroke(canvas, info, face, layerBounds, insideStroke.width * sizePx, insideStroke.colorHex, (int) (a * insideStroke.opacity), true);
                    }
                    canvas.restoreToCount(textSave);
                } else {
                    // Curved text is one line laid on a circular arc. Setting the radius to width
                    // / (|curve| * pi) makes the arc length equal the text width, and the arc span
                    // |curve| * 180 degrees. For example, 600 px of text at curve 0.5 gives a
                    // radius of about 382 and a 90 degree sweep. The radius is never below the
                    // text size, and the sweep is capped at 350 degrees.
                    float textSize = Math.max(8.0F, payload.sizeFraction * width);
                    int a = (int) (MathUtils2.clamp(opacity, 0.0F, 1.0F) * 255.0F);
                    Paint paint = new TextPaint(1);
                    paint.setTextSize(textSize);
                    List fonts = FontProvider.FONTS;
                    paint.setTypeface(FontProvider.loadTypeface(context, payload.fontId));
                    paint.setLetterSpacing(payload.tracking);
                    paint.setTextAlign(Paint.Align.CENTER);
                    String source = payload.text;
                    String line = source.replace('\n', ' ');
                    // Empty text is measured as a single space, so the arc has non-zero length.
                    if (line.length() == 0) {
                        line = " ";
                    }
                    float measured = paint.measureText(line);
                    float bend = MathUtils2.clamp(payload.curve, -1.0F, 1.0F);
                    float radius = Math.max(measured / (Math.abs(bend) * 3.1415927F), textSize);
                    Path arc = new Path();
                    float centerY;
                    // A positive curve puts the circle centre below the origin and draws across
                    // the top of the circle, so the line bows upward. A negative curve puts the
                    // centre above and uses a negative sweep along the bottom, so the text still
                    // reads left to right. In both cases the arc's middle passes through the
                    // origin.
                    if (bend > 0.0F) {
                        centerY = radius;
                    } else {
                        centerY = -radius;
                    }
                    float sweep = (float) Math.toDegrees(measured / radius);
                    if (sweep > 350.0F) {
                        sweep = 350.0F;
                    }
                    RectF oval = new RectF(-radius, centerY - radius, radius, centerY + radius);
                    if (bend > 0.0F) {
                        arc.addArc(oval, -90.0F - sweep / 2.0F, sweep);
                    } else {
                        arc.addArc(oval, sweep / 2.0F + 90.0F, -sweep);
                    }
                    float vOffset;
                    // This is the offset from the arc passed to drawTextOnPath: 0.35 text sizes
                    // for upward bows and -0.05 for downward ones.
                    if (bend > 0.0F) {
                        vOffset = 0.35F * textSize;
                    } else {
                        vOffset = -textSize * 0.05F;
                    }
                    OutlineStyle stroke = payload.effects.stroke;
                    boolean strokeOn = stroke.enabled;
                    // On the arc only the stroke, a fixed shadow and the fill are drawn, in that
                    // order. The effect stroke width is doubled like an OUTSIDE stroke; otherwise
                    // the payload's strokeWidth is used. Both are fractions of the text size.
                    if (strokeOn || strokeWidth > 0.001F) {
                        float strokePx = (strokeOn ? stroke.width * 2.0F : strokeWidth) * textSize;
                        Paint strokePaint = new TextPaint(paint);
                        strokePaint.setStyle(Paint.Style.STROKE);
                        strokePaint.setStrokeWidth(strokePx);
                        strokePaint.setStrokeJoin(Paint.Join.ROUND);
                        OutlineStyle current = payload.effects.stroke;
                        strokePaint.setColor(withAlpha(parseHexColor(-16777216, current.enabled ? current.colorHex : payload.strokeHex), a));
                        canvas.drawTextOnPath(line, arc, 0.0F, vOffset, strokePaint);
                    }
                    // The curved shadow uses fixed values: black at 60% alpha, an 8% blur, and a
                    // shift of 5% along and 6% away from the arc. The shadow style's own angle,
                    // distance and colour are not read here.
                    if (payload.effects.dropShadow.enabled) {
                        Paint shadowPaint = new TextPaint(paint);
                        shadowPaint.setColor(withAlpha(-16777216, (int) (a * 0.6F)));
                        shadowPaint.setMaskFilter(blurFilter(textSize * 0.08F));
                        canvas.drawTextOnPath(line, arc, textSize * 0.05F, 0.06F * textSize + vOffset, shadowPaint);
                    }
                    ColorOverlayStyle overlay = payload.effects.colorOverlay;
                    paint.setColor(withAlpha(parseHexColor(-1, overlay.enabled ? overlay.colorHex : payload.colorHex), a));
                    canvas.drawTextOnPath(line, arc, 0.0F, vOffset, paint);
                }
            }
        }
        canvas.restoreToCount(save);
    }

    /**
     * Evaluates the clip's "audio.volume" track at timeUs against clip.startUs, passing 1 as the
     * default. The result is clamped to 0..2, so gain can reach at most double.
     */
    public static float audioVolume(long timeUs, Clip clip) {
        return MathUtils2.clamp(KeyframeTrack.valueAt(findTrack(clip, "audio.volume"), timeUs, clip.startUs, 1.0F), 0.0F, 2.0F);
    }

    public static AddressType classifyAddress(String addr) {
        Integer firstOctet = LongParser.parseInt(StringUtils.split(addr, new String[]{"."}, 6).get(0));
        IntProgression multicastRange = new IntRange(224, 239);
        if (firstOctet != null) {
            int value = firstOctet;
            if (224 <= value && value <= multicastRange.getLast()) {
                return AddressType.MULTICAST;
            }
        }
        if (firstOctet == null || firstOctet.intValue() != 255) {
            return AddressType.UNICAST;
        }
        return AddressType.BROADCAST;
    }

    /**
     * Deletes text around a collapsed cursor and widens the deletion to cover every EmojiSpan the
     * range touches. It returns false when there is no editable, an offset is negative, there is a
     * real selection, the code-point walk fails, or no EmojiSpan lies in the range.
     */
    public static boolean deleteSpansAround(
            InputConnection connection,
            Editable editable,
            int startOffset,
            int endOffset,
            boolean deleteEntireSpan
    ) {
        if (editable != null && startOffset >= 0 && endOffset >= 0) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            // A selection position of -1 means no selection. Only a collapsed cursor, where start
            // equals end, continues.
            if (start != -1 && end != -1 && start == end) {
                int rangeEnd;
                // When the flag is set, the offsets count code points walked out from the cursor.
                // Otherwise they count chars and are clamped to the text bounds.
                if (deleteEntireSpan) {
                    // Walk back by code points; a broken surrogate pair invalidates the range.
                    int remaining = Math.max(startOffset, 0);
                    int textLength = editable.length();
                    backward: {
                        // Walking back, a low surrogate sets pendingLow and must be preceded by a
                        // high one; the pair then counts as one code point. A lone high surrogate,
                        // or a pending low at index 0, ends with start = -1. Running out of text
                        // first clamps start to 0. For example, with the cursor at 5 in "abc"
                        // followed by an emoji in chars 3 and 4, startOffset 1 gives start 3.
                        if (start >= 0 && textLength >= start && remaining >= 0) {
                            invalidBefore: while (true) {
                                boolean pendingLow = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break backward;
                                    }
                                    if (--start < 0) {
                                        if (pendingLow) {
                                            break invalidBefore;
                                        }
                                        start = 0;
                                        break backward;
                                    }
                                    char c = editable.charAt(start);
                                    if (pendingLow) {
                                        if (!Character.isHighSurrogate(c)) {
                                            break invalidBefore;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(c)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(c)) {
                                        break invalidBefore;
                                    }
                                    pendingLow = true;
                                }
                            }
                        }
                        start = -1;
                    }
                    // Walk forward by code points in the same way.
                    int remainingAfter = Math.max(endOffset, 0);
                    rangeEnd = editable.length();
                    forward: {
                        // Walking forward mirrors this: a high surrogate must be followed by a low
                        // one. Hitting the end with a pair open fails. Hitting the end otherwise
                        // leaves rangeEnd at the text length, and using up the count sets rangeEnd
                        // to the walked position.
                        if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                            invalidAfter: while (true) {
                                boolean pendingLow = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        rangeEnd = end;
                                        break forward;
                                    }
                                    if (end >= rangeEnd) {
                                        if (pendingLow) {
                                            break invalidAfter;
                                        }
                                        break forward;
                                    }
                                    char c = editable.charAt(end);
                                    if (pendingLow) {
                                        if (!Character.isLowSurrogate(c)) {
                                            break invalidAfter;
                                        }
                                        remainingAfter--;
                                        end++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(c)) {
                                        remainingAfter--;
                                        end++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(c)) {
                                        break invalidAfter;
                                    }
                                    end++;
                                    pendingLow = true;
                                }
                            }
                        }
                        rangeEnd = -1;
                    }
                    if (start == -1 || rangeEnd == -1) {
                        return false;
                    }
                } else {
                    // Char mode: cursor 10 with offsets 2 and 3 in an 11-char text gives the range
                    // 8..11.
                    start = Math.max(start - startOffset, 0);
                    rangeEnd = Math.min(end + endOffset, editable.length());
                }
                // Deletion happens only when an EmojiSpan intersects the range. The range then
                // grows to the union of every such span, so no span is left partly deleted. A
                // range with no EmojiSpan returns false without deleting anything.
                EmojiSpan[] spans = editable.getSpans(start, rangeEnd, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        start = Math.min(spanStart, start);
                        rangeEnd = Math.max(spanEnd, rangeEnd);
                    }
                    int safeStart = Math.max(start, 0);
                    int safeEnd = Math.min(rangeEnd, editable.length());
                    // The begin/end pair makes the InputConnection treat the delete as one batch.
                    connection.beginBatchEdit();
                    editable.delete(safeStart, safeEnd);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True as soon as any "audio.volume" or "audio.pan" track has at least one key. An empty
     * collection skips the loop and returns false.
     */
    public static boolean hasVolumeOrPanKeyframes(Clip clip) {
        Iterable keyframes = (Iterable) clip.keyframes;
        if (!(keyframes instanceof Collection) || !((Collection) keyframes).isEmpty()) {
            for (KeyframeTrack track : (Iterable<KeyframeTrack>) keyframes) {
                if (!Intrinsics.areEqual(track.property, "audio.volume") && !Intrinsics.areEqual(track.property, "audio.pan") || track.keys.isEmpty()) {
                    continue;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only the first "audio.pan" track found is checked. A missing track or a null or empty key
     * collection returns false.
     */
    public static boolean hasPanKeyframes(Clip clip) {
        KeyframeTrack track = findTrack(clip, "audio.pan");
        if (track != null) {
            Collection keys = track.keys;
            if (keys != null && !keys.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every "#" is stripped and one is prepended, so "ff0000" and "#ff0000" parse alike. Any
     * exception from Color.parseColor yields the fallback colour instead.
     */
    public static int parseHexColor(int fallback, String hex) {
        Object parsed;
        try {
            parsed = Color.parseColor("#".concat(StringUtils.removeAll(hex, "#")));
        } catch (Throwable e) {
            parsed = new Failure(e);
        }
        Integer fallbackValue = fallback;
        return ((Number) (parsed instanceof Failure ? fallbackValue : parsed)).intValue();
    }

    /**
     * Angle is in degrees and distance is a fraction of the text size. On the canvas, 0 points to
     * +x and 90 to +y, which is downward. For example, angle 90, distance 0.1 and 50 px text give
     * about (0, 5).
     */
    public static Pair2 offsetFromAngle(float angle, float distance, float textSize) {
        double rad = Math.toRadians(angle);
        double cos = Math.cos(rad);
        double dist = distance;
        double scale = textSize;
        Float dx = (float) (cos * dist * scale);
        Float dy = (float) (Math.sin(rad) * dist * scale);
        return new Pair2(dx, dy);
    }

    /**
     * Evaluates the "audio.pan" track with 0 as the default and clamps the result to -1..1.
     */
    public static float audioPan(long timeUs, Clip clip) {
        return MathUtils2.clamp(KeyframeTrack.valueAt(findTrack(clip, "audio.pan"), timeUs, clip.startUs, 0.0F), -1.0F, 1.0F);
    }

    /**
     * Adds a keyframe through ClipAnimator with linear easing.
     */
    public static void addClipKeyframe(float value, long timeUs, Clip clip, String property) {
        ClipAnimator animator = ClipAnimator.INSTANCE;
        ClipAnimator.addKeyframe(clip, property, timeUs, value, Easing.LINEAR);
    }

    /**
     * Width is the label width plus 0.8 text sizes of padding per side; height is 1.9 text sizes.
     * For example, content 1000 px wide gives 40 px text, 32 px side padding and a 76 px tall
     * pill.
     */
    public static SizeF measureTag(TagPayload tag, float contentW) {
        float textSize = Math.max(10.0F, contentW * 0.04F);
        Paint p = new Paint(1);
        p.setTextSize(textSize);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        String label = tag.text.length() == 0 ? "Tag" : tag.text;
        float width = 1.6F * textSize + p.measureText((tag.handle != null ? "@" : "") + label);
        return new SizeF(width, textSize * 1.9F);
    }

    /**
     * Text size is sizeFraction of the content width with an 8 px floor. The layout width is the
     * widest explicit line, at least 1 px and at most 90% of the content width, rounded up, so
     * longer lines wrap. For example, content 1000 and fraction 0.05 give 50 px text; lines of 620
     * and 1200 px give width 900.
     */
    public static TextLayoutInfo buildTextLayout(Context context, TextPayload p, float contentW) {
        float sizeFraction = p.sizeFraction;
        int highlightPrefix = p.highlightPrefix;
        float textSize = Math.max(8.0F, sizeFraction * contentW);
        TextPaint paint = new TextPaint(1);
        paint.setTextSize(textSize);
        List fonts = FontProvider.FONTS;
        paint.setTypeface(FontProvider.loadTypeface(context, p.fontId));
        paint.setColor(-1);
        paint.setLetterSpacing(p.tracking);
        float maxW = contentW * 0.9F;
        String source;
        // Empty text becomes a single space, so the layout still has one line of real height for
        // the box and bubble.
        if (p.text.length() == 0) {
            source = " ";
        } else {
            source = p.text;
        }
        float widest = 0.0F;
        for (String line : StringUtils.split(source, new String[]{"\n"}, 6)) {
            widest = Math.max(widest, paint.measureText(line));
        }
        int textW = (int) (float) Math.ceil(Math.min(maxW, Math.max(1.0F, widest)));
        int alignOrdinal = p.align.ordinal();
        StaticLayout highlightLayout = null;
        Layout.Alignment alignment;
        // Alignment ordinal 0 maps to ALIGN_NORMAL, 1 to ALIGN_CENTER and 2 to ALIGN_OPPOSITE,
        // inside the fixed layout width.
        if (alignOrdinal != 0) {
            if (alignOrdinal != 1) {
                if (alignOrdinal != 2) {
                    Logger2.unreachable();
                    return null;
                }
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            } else {
                alignment = Layout.Alignment.ALIGN_CENTER;
            }
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(source, 0, source.length(), paint, textW).setAlignment(alignment).build();
        // A highlight layout is built only for a prefix between 1 and the text length. It colours
        // chars 0 to the prefix with highlightHex (yellow fallback) using flag 33,
        // SPAN_EXCLUSIVE_EXCLUSIVE. It shares the plain layout's paint and width, so both wrap
        // identically.
        if (highlightPrefix > 0 && highlightPrefix <= source.length()) {
            SpannableString spannable = new SpannableString(source);
            spannable.setSpan(new ForegroundColorSpan(parseHexColor(-256, p.highlightHex)), 0, highlightPrefix, 33);
            highlightLayout = StaticLayout.Builder.obtain(spannable, 0, spannable.length(), paint, textW).setAlignment(alignment).build();
        }
        // The layout height gives the text height. The two padding values are 0.28 and 0.16 of the
        // text size.
        return new TextLayoutInfo(layout, textSize, textW, layout.getHeight(), textSize * 0.28F, textSize * 0.16F, highlightLayout);
    }

    /**
     * Returns the first track whose property equals the name, or null when none matches.
     */
    public static KeyframeTrack findTrack(Clip clip, String property) {
        Iterator iterator = ((Iterable) clip.keyframes).iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (Intrinsics.areEqual(((KeyframeTrack) element).property, property)) {
                return (KeyframeTrack) element;
            }
        }
        return null;
    }

    /**
     * Keeps the RGB bits and replaces the alpha byte with the clamped alpha. For example,
     * withAlpha(0xFF112233, 128) gives 0x80112233, and alpha 300 becomes 255.
     */
    public static int withAlpha(int color, int alpha) {
        return color & 0xffffff | MathUtils2.clamp(alpha, 0, 255) << 24;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * For JPEG input, the whole first-plane buffer is copied into an array to read EXIF. Rewinding
     * before the copy makes the read start at position 0, and rewinding after leaves the plane at
     * position 0. A read failure becomes ErrorCodeException code 1.
     */
    public Object process(Object inputPacket) throws ErrorCodeException {
        InputPacket input = (InputPacket) inputPacket;
        ImageProxy2 imageProxy = input.imageProxy;
        ProcessingRequest request = input.processingRequest;
        ExifInfo exifCopy;
        if (FormatUtil.isJpeg(imageProxy.getFormat())) {
            try {
                ByteBuffer jpegByteBuffer = imageProxy.getPlanes()[0].getBuffer();
                ((Buffer) jpegByteBuffer).rewind();
                byte[] data = new byte[jpegByteBuffer.capacity()];
                jpegByteBuffer.get(data);
                ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
                exifCopy = new ExifInfo(new androidx.exifinterface.media.ExifInterface(inputStream));
                ((Buffer) imageProxy.getPlanes()[0].getBuffer()).rewind();
            } catch (IOException e) {
                throw new ErrorCodeException(1, "Failed to extract EXIF data.", e);
            }
        } else {
            exifCopy = null;
        }
        // If the shared config reports ImageCaptureRotationOptionQuirk, or the input is not JPEG,
        // the packet passes through unchanged. It keeps the request's crop, rotation and sensor
        // transform and the input size.
        if ((ImageCaptureRotationOptionQuirk) DefaultSchedulerHolder.sharedConfig.getQuirk(ImageCaptureRotationOptionQuirk.class) != null) {
            CameraOption option = CaptureSettings.DEFAULT_OPTION;
        } else if (FormatUtil.isJpeg(imageProxy.getFormat())) {
            Preconditions5.checkNotNull("JPEG image must have exif.", exifCopy);
            Size inputSize = new Size(imageProxy.getWidth(), imageProxy.getHeight());
            int relativeRotation = request.rotationDegrees - exifCopy.getRotation();
            Size outputSize;
            if (RotationUtil.isSwapped(RotationUtil.toOrientation(relativeRotation))) {
                outputSize = new Size(inputSize.getHeight(), inputSize.getWidth());
            } else {
                outputSize = inputSize;
            }
            Matrix matrix = RotationUtil.createTransform(new RectF(0.0F, 0.0F, inputSize.getWidth(), inputSize.getHeight()),
                    new RectF(0.0F, 0.0F, outputSize.getWidth(), outputSize.getHeight()), relativeRotation, false);
            Rect cropRect = request.cropRect;
            RectF rectF = new RectF(cropRect);
            // The mapped crop is sorted and then rounded, because rotation can swap its edges and
            // leave fractional coordinates.
            matrix.mapRect(rectF);
            rectF.sort();
            Rect rotatedCrop = new Rect();
            rectF.round(rotatedCrop);
            int rotationDegrees = exifCopy.getRotation();
            Matrix sensorToBufferTransform = request.sensorToBuffer;
            Matrix adjustedSensorToBufferTransform = new Matrix(sensorToBufferTransform);
            // postConcat applies the rotation after the existing sensor-to-buffer mapping, so
            // sensor coordinates land in the rotated output.
            adjustedSensorToBufferTransform.postConcat(matrix);
            ImageMetadata metadata = imageProxy.getMetadata() instanceof MetadataHolder ? ((MetadataHolder) imageProxy.getMetadata()).metadata : new ContinuationKey(9);
            imageProxy.getFormat();
            return new ProcessedImage(imageProxy, exifCopy, imageProxy.getFormat(), outputSize, rotatedCrop, rotationDegrees, adjustedSensorToBufferTransform, metadata);
        }
        Rect cropRect = request.cropRect;
        int rotationDegrees = request.rotationDegrees;
        Matrix sensorToBufferTransform = request.sensorToBuffer;
        ImageMetadata metadata = imageProxy.getMetadata() instanceof MetadataHolder ? ((MetadataHolder) imageProxy.getMetadata()).metadata : new ContinuationKey(9);
        Size inputSize = new Size(imageProxy.getWidth(), imageProxy.getHeight());
        if (FormatUtil.isJpeg(imageProxy.getFormat())) {
            Preconditions5.checkNotNull("JPEG image must have Exif.", exifCopy);
        }
        return new ProcessedImage(imageProxy, exifCopy, imageProxy.getFormat(), inputSize, cropRect, rotationDegrees, sensorToBufferTransform, metadata);
    }

    @Override
    public int getFormatVersion() {
        return 1;
    }

    /**
     * Returns a parser for each of the five metadata MIME types that isMetadataType accepts. A
     * null or unknown type logs a warning and returns null.
     */
    public Decoder createDecoder(TrackFormat info) {
        String mimeType = info.mimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new MetadataParser(0);
                case "application/x-icy":
                    return new IcyMetadataParser();
                case "application/id3":
                    return new Id3Parser(null);
                case "application/x-emsg":
                    return new MetadataParser(1);
                case "application/x-scte35":
                    return new Scte35Parser();
                default:
                    break;
            }
        }
        Logger2.warn(TextUtil.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    /**
     * Draws the text in the given colour on an offscreen layer and cuts a blurred, offset copy
     * of the glyphs out of it (twice, mirrored, when {@code both} is set).
     */
    public void drawInnerShadow(Canvas canvas, TextLayoutInfo tl, Typeface face, RectF box, String colorHex, int opacity,
            float dx, float dy, float blurPx, boolean both) {
        // The layer is bounded by box. DST_OUT erases the drawn colour wherever the blurred,
        // shifted glyphs cover it, so colour survives only along the glyph edges opposite the
        // shift. Restoring the layer composites that band over the earlier passes.
        int saveLayer = canvas.saveLayer(box, null);
        Layout layout = tl.layout;
        TextPaint paint = layout.getPaint();
        float letterSpacing = paint.getLetterSpacing();
        float sizePx = tl.textSize;
        resetPaint(this, paint, face, sizePx, letterSpacing);
        paint.setColor(withAlpha(parseHexColor(-16777216, colorHex), opacity));
        int save = canvas.save();
        canvas.translate(0.0F, 0.0F);
        layout.draw(canvas);
        canvas.restoreToCount(save);
        resetPaint(this, paint, face, sizePx, letterSpacing);
        TextPaint maskPaint = layout.getPaint();
        float maskLetterSpacing = maskPaint.getLetterSpacing();
        resetPaint(this, maskPaint, face, sizePx, maskLetterSpacing);
        maskPaint.setColor(-16777216);
        maskPaint.setMaskFilter(blurFilter(blurPx));
        PorterDuff.Mode mode;
        maskPaint.setXfermode(new PorterDuffXfermode(mode = PorterDuff.Mode.DST_OUT));
        int maskSave = canvas.save();
        canvas.translate(dx, dy);
        layout.draw(canvas);
        canvas.restoreToCount(maskSave);
        resetPaint(this, maskPaint, face, sizePx, maskLetterSpacing);
        if (both) {
            TextPaint mirrorPaint = layout.getPaint();
            float mirrorLetterSpacing = mirrorPaint.getLetterSpacing();
            resetPaint(this, mirrorPaint, face, sizePx, mirrorLetterSpacing);
            mirrorPaint.setColor(-16777216);
            mirrorPaint.setMaskFilter(blurFilter(blurPx));
            mirrorPaint.setXfermode(new PorterDuffXfermode(mode));
            int mirrorSave = canvas.save();
            canvas.translate(-dx, -dy);
            layout.draw(canvas);
            canvas.restoreToCount(mirrorSave);
            resetPaint(this, mirrorPaint, face, sizePx, mirrorLetterSpacing);
        }
        canvas.restoreToCount(saveLayer);
    }

    /**
     * Without asShadow, a plain stroke is drawn centred on the glyph outlines, at least 0.5 px
     * wide with round joins. It is drawn straight onto the canvas with no offscreen layer.
     */
    public void drawStroke(Canvas canvas, TextLayoutInfo tl, Typeface face, RectF box, float strokePx, String colorHex, int opacity, boolean asShadow) {
        float sizePx = tl.textSize;
        Layout layout = tl.layout;
        Paint.Join join = Paint.Join.ROUND;
        if (!asShadow) {
            TextPaint p = layout.getPaint();
            float ls = p.getLetterSpacing();
            resetPaint(this, p, face, sizePx, ls);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(Math.max(0.5F, strokePx));
            p.setStrokeJoin(join);
            p.setColor(withAlpha(parseHexColor(-16777216, colorHex), opacity));
            int save = canvas.save();
            canvas.translate(0.0F, 0.0F);
            layout.draw(canvas);
            canvas.restoreToCount(save);
            resetPaint(this, p, face, sizePx, ls);
            return;
        }
        // Double-width stroke kept only where it overlaps the glyphs.
        int saveLayer = canvas.saveLayer(box, null);
        TextPaint fill = layout.getPaint();
        float ls = fill.getLetterSpacing();
        resetPaint(this, fill, face, sizePx, ls);
        fill.setStyle(Paint.Style.STROKE);
        fill.setStrokeWidth(Math.max(0.5F, strokePx * 2.0F));
        fill.setStrokeJoin(join);
        fill.setColor(withAlpha(parseHexColor(-16777216, colorHex), opacity));
        int save = canvas.save();
        canvas.translate(0.0F, 0.0F);
        layout.draw(canvas);
        canvas.restoreToCount(save);
        resetPaint(this, fill, face, sizePx, ls);
        TextPaint mask = layout.getPaint();
        float maskLs = mask.getLetterSpacing();
        resetPaint(this, mask, face, sizePx, maskLs);
        mask.setColor(-16777216);
        // DST_IN keeps the doubled stroke only where glyph fill exists, so exactly the requested
        // width remains inside the edges. For example, strokePx 4 draws an 8 px stroke and leaves
        // 4 px inside.
        mask.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        int maskSave = canvas.save();
        canvas.translate(0.0F, 0.0F);
        layout.draw(canvas);
        canvas.restoreToCount(maskSave);
        resetPaint(this, mask, face, sizePx, maskLs);
        canvas.restoreToCount(saveLayer);
    }

    /**
     * Accepts the same five MIME types that createDecoder handles, so a true result means a
     * decoder is available there.
     */
    public boolean isMetadataType(TrackFormat info) {
        String mimeType = info.mimeType;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType)
                || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    /**
     * Builds a ProcessorHolder from the container's AutomationEngine and SQLStatementCache
     * dependencies.
     */
    @Override
    public Object create(ExportSession container) {
        return new ProcessorHolder((AutomationEngine) container.getDependency(AutomationEngine.class),
                (SQLStatementCache) container.getDependency(SQLStatementCache.class));
    }

    /**
     * Each case first calls a provider's get(): FlagsProvider in most cases, SharedStateHolder for
     * kind 27. It then reads one flag value. Kind 23 and the default case narrow a Long to int by
     * truncation, so 4294967301 becomes 5.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 22:
                {
                    EdpbFlags flags = (EdpbFlags) EdpbFlagsSupplier.INSTANCE.holder.value;
                    boolean enabled = (Boolean) EdpbFlags.edpbServiceFlag.get();
                    return new Boolean(enabled);
                }
            case 23:
                {
                    List entries = FlagsHolder.entries;
                    FlagsProvider.INSTANCE.get();
                    return (int) ((Long) Flags.intFlagA.get()).longValue();
                }
            case 24:
                {
                    List entries = FlagsHolder.entries;
                    FlagsProvider.INSTANCE.get();
                    return (Long) Flags.longFlagA.get();
                }
            case 25:
                {
                    List entries = FlagsHolder.entries;
                    FlagsProvider.INSTANCE.get();
                    return (Long) Flags.longFlagB.get();
                }
            case 26:
                {
                    List entries = FlagsHolder.entries;
                    FlagsProvider.INSTANCE.get();
                    return (Long) Flags.longFlagC.get();
                }
            case 27:
                {
                    List entries = FlagsHolder.entries;
                    SharedStateHolder.INSTANCE.get();
                    return (Double) DoubleFlags.doubleFlag.get();
                }
            case 28:
                {
                    List entries = FlagsHolder.entries;
                    FlagsProvider.INSTANCE.get();
                    return (String) Flags.stringFlagA.get();
                }
            default:
                {
                    List entries = FlagsHolder.entries;
                    FlagsProvider.INSTANCE.get();
                    return (int) ((Long) Flags.intFlagB.get()).longValue();
                }
        }
    }

    public SubtitleBubbleRenderer(int kind) {
        this.kind = kind;
    }

    /**
     * The context is not stored. The instance gets kind 21, which takes the default branch in
     * get().
     */
    public SubtitleBubbleRenderer(Context context) {
        this.kind = 21;
    }
}
