/*
 * Renders an edited photo from a PhotoEditState. applyEffects rotates and flips the source, crops
 * it by a fractional rectangle, and draws it once through the color matrix from buildColorMatrix.
 * It then hands the result to BitmapEffects when the retouch state is non-zero, and paints a
 * vignette and grain on top. buildColorMatrix chains exposure, brightness, contrast, white
 * balance, saturation and a preset blend with postConcat, so each stage acts on the output of the
 * one before. Intermediate bitmaps are recycled once the next stage has drawn or copied them, but
 * the caller's input bitmap is never recycled here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

public abstract class BitmapFilters {

    /**
     * Builds one ColorMatrix from the slider values. Each stage is skipped when its value is
     * neutral, so all-zero adjustments with an id that matches no preset give the identity matrix.
     * Because postConcat appends, later stages see already adjusted color: contrast pivots around
     * 128 after the brightness offset has been added.
     */
    public static ColorMatrix buildColorMatrix(Adjustments adjustments, String filterId, float intensity) {
        ColorMatrix colorMatrix = new ColorMatrix();
        float exposure = adjustments.exposure * 1.0f;
        // Exposure is in stops: 1 doubles R, G and B, -1 halves them, and 0 gives 2^0 = 1, which
        // skips the stage. Alpha is left unchanged.
        float pow = (float) Math.pow(2.0d, exposure);
        if (pow != 1.0f) {
            colorMatrix.postConcat(new ColorMatrix(new float[]{pow, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, pow, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, pow, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        }
        float brightness = adjustments.brightness;
        if (brightness != 0.0f) {
            // The offset is added in 0-255 channel units, so brightness 0.5 adds 30 to each of R,
            // G and B.
            float offset = brightness * 60.0f;
            colorMatrix.postConcat(new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, offset, 0.0f, 1.0f, 0.0f, 0.0f, offset, 0.0f, 0.0f, 1.0f, 0.0f, offset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        }
        float contrast = adjustments.contrast;
        if (contrast != 0.0f) {
            // Contrast scales around mid-gray 128. With contrast 1 the scale is 1.5 and translate
            // is -64, so 128 stays 128, 200 becomes 236 and 50 becomes 11. Contrast -2 gives scale
            // 0, which turns every channel into flat 128.
            float scale = 1.0f + (0.5f * contrast);
            float translate = (1.0f - scale) * 128.0f;
            colorMatrix.postConcat(new ColorMatrix(new float[]{scale, 0.0f, 0.0f, 0.0f, translate, 0.0f, scale, 0.0f, 0.0f, translate, 0.0f, 0.0f, scale, 0.0f, translate, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        }
        float temperature = adjustments.temperature;
        if (temperature != 0.0f || adjustments.tint != 0.0f) {
            // Temperature trades red for blue: temperature 1 gives a red gain of 1.2 and a blue
            // gain of 0.8. Tint only moves green, so tint 0.5 gives a green gain of 0.9.
            float shift = 0.2f * temperature;
            float red = 1.0f + shift;
            float blue = 1.0f - shift;
            float green = 1.0f - (0.2f * adjustments.tint);
            colorMatrix.postConcat(new ColorMatrix(new float[]{red, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, green, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, blue, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        }
        // Vibrance counts half as much as saturation: saturation 0.2 with vibrance 0.4 gives 1.4.
        // A sum below zero is clamped to 0, which is grayscale, before setSaturation.
        float saturation = 1.0f + adjustments.saturation + (adjustments.vibrance * 0.5f);
        if (saturation != 1.0f) {
            ColorMatrix saturationMatrix = new ColorMatrix();
            saturationMatrix.setSaturation(Math.max(0.0f, saturation));
            colorMatrix.postConcat(saturationMatrix);
        }
        // An id that matches no preset yields null here, and the preset step is skipped.
        FilterPreset preset = FilterRegistry.findFilter(filterId);
        ColorMatrix filterMatrix;
        if (preset != null) {
            filterMatrix = (ColorMatrix) preset.matrix.getValue();
        } else {
            filterMatrix = null;
        }
        if (filterMatrix != null) {
            // Intensity is clamped to 0..1. At 0 the image keeps the earlier stages only, and at 1
            // the preset applies in full. At 0.5 each entry is halfway, so a preset gain of 1.4
            // becomes 1.2.
            float amount = MathUtils2.clamp(intensity, 0.0f, 1.0f);
            float[] identity = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
            float[] array = filterMatrix.getArray();
            float[] blended = new float[20];
            // Interpolate between the identity matrix and the filter's matrix.
            for (int i = 0; i < 20; i++) {
                blended[i] = ((1.0f - amount) * identity[i]) + (array[i] * amount);
            }
            colorMatrix.postConcat(new ColorMatrix(blended));
        }
        return colorMatrix;
    }

    /**
     * Darkens the edges with a radial gradient centered on the canvas, with a radius of 0.75 of
     * the longer side. The gradient stays transparent out to 55% of that radius, then fades to
     * black at alpha up to 190 (strength 1). CLAMP keeps that alpha in the corners beyond the
     * radius. For a 1000x800 canvas the radius is 750, and the center stays clear out to 412.5
     * pixels.
     */
    public static void drawVignette(Canvas canvas, int w, int h, float strength) {
        float right = w;
        float bottom = h;
        float radius = Math.max(w, h) * 0.75f;
        int alpha = (int) (190.0f * MathUtils2.clamp(strength, 0.0f, 1.0f));
        RadialGradient radialGradient = new RadialGradient(right / 2.0f, bottom / 2.0f, radius, new int[]{0, 0, alpha << 24}, new float[]{0.0f, 0.55f, 1.0f}, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setShader(radialGradient);
        canvas.drawRect(0.0f, 0.0f, right, bottom, paint);
    }

    /**
     * Runs the whole edit pipeline and returns a new ARGB_8888 bitmap, leaving the input for the
     * caller to manage.
     */
    public static Bitmap applyEffects(Bitmap bitmap, PhotoEditState state) {
        CropState cropState = state.crop;
        int quarterTurns = cropState.rotation;
        boolean flipY = cropState.flipVertical;
        Bitmap transformed;
        // rotation % 4 == 0 also matches negative multiples of four, so full turns alone make no
        // copy.
        if (quarterTurns % 4 == 0 && !cropState.flipHorizontal && !flipY) {
            transformed = bitmap;
        } else {
            Matrix matrix = new Matrix();
            boolean flipX = cropState.flipHorizontal;
            if (flipX || flipY) {
                // The flip goes in before the rotation because postRotate appends. createBitmap
                // places the transformed bounds at the origin, so the negative scale needs no
                // translate.
                matrix.postScale(flipX ? -1.0f : 1.0f, flipY ? -1.0f : 1.0f);
            }
            // Normalizes negative rotations into 0..3: -1 becomes 3, which is 270 degrees.
            int turns = ((cropState.rotation % 4) + 4) % 4;
            if (turns != 0) {
                matrix.postRotate(turns * 90.0f);
            }
            transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        CropState crop = state.crop;
        float left = crop.left;
        Bitmap cropped;
        // Crop values are fractions of the rotated bitmap's size; the full-frame rectangle skips
        // the copy.
        if (left == 0.0f && crop.top == 0.0f && crop.width == 1.0f && crop.height == 1.0f) {
            cropped = transformed;
        } else {
            // On a 1000-pixel width with left 0.25 and width 0.5, x is 250 and cropWidth is 500.
            // The width fraction is floored at 0.01 and then at one pixel, and the width is cut so
            // x plus width stays inside the bitmap.
            int x = (int) (transformed.getWidth() * MathUtils2.clamp(left, 0.0f, 1.0f));
            int y = (int) (transformed.getHeight() * MathUtils2.clamp(crop.top, 0.0f, 1.0f));
            int cropWidth = (int) (transformed.getWidth() * MathUtils2.clamp(crop.width, 0.01f, 1.0f));
            int cropHeight = 1;
            if (cropWidth < 1) {
                cropWidth = 1;
            }
            int maxWidth = transformed.getWidth() - x;
            if (cropWidth > maxWidth) {
                cropWidth = maxWidth;
            }
            // Height follows the same rules: at least one row, then limited to the rows left below
            // y.
            int scaledHeight = (int) (transformed.getHeight() * MathUtils2.clamp(crop.height, 0.01f, 1.0f));
            if (scaledHeight >= 1) {
                cropHeight = scaledHeight;
            }
            int maxHeight = transformed.getHeight() - y;
            cropped = Bitmap.createBitmap(transformed, x, y, cropWidth, cropHeight > maxHeight ? maxHeight : cropHeight);
        }
        // The rotated copy is recycled only when cropping produced yet another bitmap. If it is
        // itself the cropped result, it is still needed for drawing.
        if (transformed != bitmap && transformed != cropped) {
            transformed.recycle();
        }
        int width = cropped.getWidth();
        int height = cropped.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap output = Bitmap.createBitmap(width, height, config);
        // Flags 3 are ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG.
        Paint paint = new Paint(3);
        paint.setColorFilter(new ColorMatrixColorFilter(buildColorMatrix(state.adjust, state.filterId, state.filterIntensity)));
        new Canvas(output).drawBitmap(cropped, 0.0f, 0.0f, paint);
        if (cropped != bitmap) {
            cropped.recycle();
        }
        // Retouching runs on the color-graded output and may return a different bitmap, so the
        // canvas below is created only afterwards.
        if (!state.retouch.isZero()) {
            output = BitmapEffects.applyEffects(output, state.retouch);
        }
        Canvas canvas = new Canvas(output);
        // Values at or below 0.001 count as off, for both the vignette and the grain.
        if (state.adjust.vignette > 0.001f) {
            drawVignette(canvas, output.getWidth(), output.getHeight(), state.adjust.vignette);
        }
        if (state.adjust.grain > 0.001f) {
            int outputWidth = output.getWidth();
            int outputHeight = output.getHeight();
            float grain = state.adjust.grain;
            // The 96x96 tile (9216 pixels) is stretched over the output, so each noise pixel grows
            // with image size; on a 1920-pixel width it covers 20 pixels. Paint flag 2 filters
            // that scaling.
            Bitmap noise = Bitmap.createBitmap(96, 96, config);
            int[] pixels = new int[9216];
            RandomSource random = RandomSource.random;
            // Opaque gray noise tile, stretched over the whole image.
            for (int i = 0; i < 9216; i++) {
                int gray = random.nextInt(0, 256);
                pixels[i] = gray | ((gray << 16) | 0xff000000 | (gray << 8));
            }
            noise.setPixels(pixels, 0, 96, 0, 0, 96, 96);
            Paint noisePaint = new Paint(2);
            // Grain 1 gives alpha 60 of 255, so the noise stays faint.
            noisePaint.setAlpha((int) (60.0f * MathUtils2.clamp(grain, 0.0f, 1.0f)));
            noisePaint.setShader(null);
            canvas.drawBitmap(noise, new Rect(0, 0, 96, 96), new RectF(0.0f, 0.0f, outputWidth, outputHeight), noisePaint);
            noise.recycle();
        }
        return output;
    }
}
