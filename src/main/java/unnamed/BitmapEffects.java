/*
 * Applies a retouch spec to a bitmap in up to four passes, always in the same order: brighten,
 * smooth, clarity, glow. A pass runs only when its amount is above 0.001. All drawing goes into a
 * mutable ARGB_8888 copy or into bitmaps made from it, so the source is never drawn into.
 * blurDownUp supplies the blurred layer for the last three passes by shrinking the image and
 * scaling it back up. A zero spec returns the source unchanged; any other spec returns a new
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

public abstract class BitmapEffects {

    public static Bitmap applyEffects(Bitmap source, RetouchSpec s) {
        // A zero spec returns the source instance itself, not a copy.
        if (s.isZero()) {
            return source;
        }

        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);

        if (s.brighten > 0.001f) {
            Bitmap brightened = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
            ColorMatrix cm = new ColorMatrix();
            // The same offset is added to red, green and blue while alpha is left alone; brighten
            // 0.5 adds 13 on the 0 to 255 scale.
            float offset = s.brighten * 26f;
            cm.set(new float[]{1f,0,0,0,offset, 0,1f,0,0,offset, 0,0,1f,0,offset, 0,0,0,1f,0});
            Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
            p.setColorFilter(new ColorMatrixColorFilter(cm));
            new Canvas(brightened).drawBitmap(out, 0f, 0f, p);
            // The copy made above is mutable, so it is recycled here once it has been drawn into
            // the new bitmap.
            if (out.isMutable()) {
                out.recycle();
            }
            out = brightened;
        }

        if (s.smooth > 0.001f) {
            Bitmap b = blurDownUp(out, s.smooth);
            Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
            // The blur is laid over the image at an alpha of up to 165. For example, smooth 0.4
            // gives alpha 66, and any amount above 1 is capped at 165.
            p.setAlpha((int) (165f * MathUtils2.clamp(s.smooth, 0f, 1f)));
            new Canvas(out).drawBitmap(b, 0f, 0f, p);
            b.recycle();
        }

        if (s.clarity > 0.001f) {
            // The blur strength is fixed at 0.5, which gives a scale of 0.3 in blurDownUp.
            Bitmap b = blurDownUp(out, 0.5f);
            Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
            p.setAlpha((int) (130f * MathUtils2.clamp(s.clarity, 0f, 1f)));
            // On API level Q and later the image is overlaid on a copy of itself with overlay
            // blending; earlier levels raise contrast with a color matrix instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                p.setBlendMode(BlendMode.OVERLAY);
                new Canvas(out).drawBitmap(out.copy(Bitmap.Config.ARGB_8888, false), 0f, 0f, p);
            } else {
                ColorMatrix cm = new ColorMatrix();
                // k stretches each channel around mid-grey 128. Clarity 1 gives k 1.25 and an
                // offset of -32, so 128 stays 128 and 228 becomes 253.
                float k = 1f + s.clarity * 0.25f;
                float off = 128f * (1f - k);
                cm.set(new float[]{k,0,0,0,off, 0,k,0,0,off, 0,0,k,0,off, 0,0,0,1f,0});
                Bitmap contrast = Bitmap.createBitmap(out.getWidth(), out.getHeight(), Bitmap.Config.ARGB_8888);
                Paint cp = new Paint(Paint.FILTER_BITMAP_FLAG);
                cp.setColorFilter(new ColorMatrixColorFilter(cm));
                new Canvas(contrast).drawBitmap(out, 0f, 0f, cp);
                out.recycle();
                out = contrast;
            }
            b.recycle();
        }

        if (s.glow > 0.001f) {
            Bitmap b = blurDownUp(out, 0.6f);
            ColorMatrix cm = new ColorMatrix();
            // The blurred layer is scaled by 1.15 in each color channel before it is blended,
            // which makes the glow lighter; alpha is unchanged.
            cm.setScale(1.15f, 1.15f, 1.15f, 1f);
            Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
            p.setColorFilter(new ColorMatrixColorFilter(cm));
            p.setAlpha((int) (150f * MathUtils2.clamp(s.glow, 0f, 1f)));
            // Screen blending is used on API level Q and later. Earlier levels use LIGHTEN, which
            // keeps the lighter value of each channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                p.setBlendMode(BlendMode.SCREEN);
            } else {
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
            }
            new Canvas(out).drawBitmap(b, 0f, 0f, p);
            b.recycle();
        }

        return out;
    }

    public static Bitmap blurDownUp(Bitmap source, float strength) {
        float s = MathUtils2.clamp(strength, 0f, 1f);
        // Strength 0 gives scale 0.5 and strength 1 gives 0.1. For example, strength 0.5 gives
        // 0.3, so a 1000x800 bitmap goes down to 300x240 and back up.
        float scale = 0.5f - 0.4f * s;    // down-scale; smaller => bigger blur
        scale = MathUtils2.clamp(scale, 0.08f, 0.5f);
        // The max with 1 keeps a very small bitmap from scaling to zero width or height.
        int dw = Math.max(1, (int) (source.getWidth() * scale));
        int dh = Math.max(1, (int) (source.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(source, dw, dh, true);
        Bitmap back = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        // createScaledBitmap can return its input when the size is unchanged, so the small bitmap
        // is recycled only when a separate bitmap came back.
        if (small != back) small.recycle();
        return back;
    }
}
