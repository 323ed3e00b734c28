/*
 * Runs one of three operations chosen by mode: pixelating ovals around detected faces in a bitmap,
 * scaling a bitmap's alpha by a grid of floats, or finishing a profile photo-position save. The
 * constructor fixes the mode, a payload whose type depends on that mode, and a strength that tunes
 * the effect. invoke takes the second input and returns a bitmap, or VoidResult.INSTANCE for the
 * save branch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dranotix.dranotix.profile.ProfileEditActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class ImageTransformTask implements ResultCallback9 {
    /**
     * 0 pixelates faces, 1 applies the alpha grid, and any other value handles a photo-position
     * result.
     */
    public final int mode;
    public final Object payload;
    public final float strength;

    public ImageTransformTask(Object obj, float f, int i) {
        this.mode = i;
        this.payload = obj;
        this.strength = f;
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = this.mode;
        float f2 = this.strength;
        Object obj2 = this.payload;
        switch (i2) {
            case 0:
                Bitmap bitmap = (Bitmap) obj2;
                List<DetectedFace> faces = (List) obj;
                List<Rect> rects = new ArrayList<>(ListUtils.sizeHint(faces, 10));
                for (DetectedFace faceBox : faces) {
                    rects.add(faceBox.bounds);
                }
                // With no faces the input bitmap itself is returned, not a copy.
                if (!rects.isEmpty()) {
                    Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(copy);
                    float min = Math.min((float) bitmap.getWidth(), (float) bitmap.getHeight());
                    float f3 = f2 * 0.06f;
                    float f4 = f3 + 0.02f;
                    // The downscale divisor is max(8, (0.06*strength+0.02)*shorter side), and each
                    // side is at least 1 pixel. For example, strength 1 on a 1000x800 image gives
                    // 0.08*800 = 64, so the thumbnail is 15x12 and blocks are about 64 pixels. The
                    // floor of 8 keeps blocks at least 8 pixels wide on small images.
                    Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (((float) bitmap.getWidth()) * (1.0f / Math.max(8.0f, f4 * min)))), Math.max(1, (int) (((float) bitmap.getHeight()) * (1.0f / Math.max(8.0f, f4 * min)))), false);
                    // Scaling back up without filtering gives the pixelated look
                    Bitmap pixelated = Bitmap.createScaledBitmap(createScaledBitmap, bitmap.getWidth(), bitmap.getHeight(), false);
                    Paint paint = new Paint(1);
                    for (Rect rect : rects) {
                        // Each face box grows by a quarter of its width and height on every side,
                        // so a 100x100 box becomes 150x150 before the oval is fitted.
                        RectF rectF = new RectF(((float) rect.left) - (((float) rect.width()) * 0.25f), ((float) rect.top) - (((float) rect.height()) * 0.25f), ((float) rect.right) + (((float) rect.width()) * 0.25f), ((float) rect.bottom) + (((float) rect.height()) * 0.25f));
                        // restoreToCount drops each oval clip; without it the clips would
                        // intersect and later faces would draw nothing.
                        i2 = canvas.save();
                        Path path = new Path();
                        path.addOval(rectF, Path.Direction.CW);
                        canvas.clipPath(path);
                        canvas.drawBitmap(pixelated, 0.0f, 0.0f, paint);
                        canvas.restoreToCount(i2);
                    }
                    return copy;
                }
                return bitmap;
            case 1:
                Bitmap source = (Bitmap) obj2;
                AlphaGrid grid = (AlphaGrid) obj;
                int c = grid.columns;
                int r = grid.rows;
                ByteBuffer values = grid.values;
                // Rewinding makes the reads start at the first float; the values are taken row by
                // row, columns*rows of them.
                values.rewind();
                float[] grid2 = new float[(c * r)];
                int length = grid2.length;
                for (int i3 = 0; i3 < length; i3++) {
                    grid2[i3] = values.getFloat();
                }
                int w = source.getWidth();
                int h = source.getHeight();
                int[] pixels = new int[(w * h)];
                source.getPixels(pixels, 0, w, 0, 0, w, h);
                // The alpha ramp runs from 0.5-0.35*strength to 0.5+0.35*strength, so strength 1
                // gives 0.15 to 0.85.
                float keep = f2 * 0.35f;
                float lo = 0.5f - keep;
                float hi = keep + 0.5f;
                // Scale each pixel's alpha by the grid value at its position
                for (int y = 0; y < h; y++) {
                    // Long math keeps y*rows from overflowing int, and the clamp caps the index at
                    // the last row.
                    int gy = MathUtils2.clampInt((int) ((((long) y) * ((long) r)) / ((long) h)), 0, r - 1);
                    for (int x = 0; x < w; x++) {
                        // A grid value v maps to (v-lo)/(hi-lo), clamped to 0..1, so v=0.5 with
                        // strength 1 gives 0.5. With strength 0 the width floors at 0.001, which
                        // makes a near-hard cut at 0.5.
                        float coverage = MathUtils2.clampFloat((grid2[(gy * c) + MathUtils2.clampInt((int) ((((long) x) * ((long) c)) / ((long) w)), 0, c - 1)] - lo) / Math.max(0.001f, hi - lo), 0.0f, 1.0f);
                        int index = (y * w) + x;
                        // RGB is kept; the unsigned shift gives alpha 0..255, which is scaled and
                        // truncated, so 255 at coverage 0.5 becomes 127.
                        pixels[index] = (pixels[index] & 0xffffff) | (((int) (((float) (pixels[index] >>> 24)) * coverage)) << 24);
                    }
                }
                Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                result.setPixels(pixels, 0, w, 0, 0, w, h);
                return result;
            default:
                ProfileEditActivity this_ = (ProfileEditActivity) obj2;
                PhotoPosition pos = (PhotoPosition) obj;
                String str = ProfileEditActivity.TAG;
                // The flag is cleared and the button text reset whether or not the save worked.
                this_.positionSaving = false;
                ProfileEditBinding packet = this_.binding;
                String label = null;
                if (packet == null) {
                    Intrinsics.throwUninitialized("binding");
                    throw null;
                }
                packet.savePositionButton.setText("Save position");
                if (pos.saved) {
                    Toast.makeText(this_, "Photo position saved.", Toast.LENGTH_SHORT).show();
                    ProfileEditBinding packet2 = this_.binding;
                    if (packet2 == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    ((LinearLayout) packet2.positionPanel).setVisibility(View.GONE);
                    String str2 = this_.positionKey;
                    String str3 = this_.positionLabel;
                    String name = pos.label;
                    // The label is the returned name, with the zoom appended only above 1.001:
                    // name Center with zoom 1.5 gives "Center 1.5".
                    if (name != null) {
                        float zoom = pos.zoom;
                        if (zoom > 1.001f) {
                            label = name + " " + zoom;
                        } else {
                            label = name;
                        }
                    }
                    // Without a name the label is the activity's X and Y offsets as percentages,
                    // followed by strength.
                    this_.savePosition(str2, str3, label == null ? NumberText.format(this_.photoOffsetX) + "% " + NumberText.format(this_.photoOffsetY) + "% " + f2 : label);
                } else {
                    Toast.makeText(this_, "Could not save that position — please try again.", Toast.LENGTH_SHORT).show();
                }
                return VoidResult.INSTANCE;
        }
    }
}
