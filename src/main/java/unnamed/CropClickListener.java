/*
 * Handles clicks on the photo crop screen and picks its branch by the action value fixed at
 * construction. Action 0 cancels and closes. Any other action cuts the overlay's selected
 * rectangle out of the activity's source bitmap, writes it as a JPEG under the app cache and
 * returns a FileProvider content Uri. Each failure shows a toast and leaves the activity open so
 * the user can try again.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dranotix.dranotix.compose.CropOverlayView;
import com.dranotix.dranotix.compose.PhotoCropActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Click handler for the photo crop screen: action 0 cancels, any other action
 * crops the bitmap, saves it as a JPEG in the cache and returns its content Uri.
 */
public final class CropClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoCropActivity activity;

    public CropClickListener(PhotoCropActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PhotoCropActivity activity = this.activity;
        switch (action) {
            case 0: {
                // 0 is Activity.RESULT_CANCELED, so the caller gets no Uri.
                activity.setResult(0);
                activity.finish();
                return;
            }
            default: {
                Bitmap bitmap = activity.sourceBitmap;
                // With no source bitmap loaded, the click does nothing.
                if (bitmap != null) {
                    CropOverlayView cropOverlay = activity.cropOverlay;
                    RectF cropFraction = cropOverlay.getCropFraction();
                    // Overlay fractions are clamped to 0..1 and scaled to pixels; a 1000x800
                    // bitmap with left 0.1 and right 0.6 gives left 100 and width 600 - 100 = 500.
                    int left = (int) (MathUtils2.clamp(cropFraction.left, 0.0F, 1.0F) * bitmap.getWidth());
                    int top = (int) (MathUtils2.clamp(cropFraction.top, 0.0F, 1.0F) * bitmap.getHeight());
                    int width = (int) (MathUtils2.clamp(cropFraction.right, 0.0F, 1.0F) * bitmap.getWidth()) - left;
                    // Width and height are forced to at least 1 because createBitmap rejects zero
                    // sizes; if left equals the full width, left + 1 passes the bitmap edge,
                    // createBitmap throws, and the catch below turns that into the toast.
                    if (width < 1) {
                        width = 1;
                    }
                    int height = (int) (MathUtils2.clamp(cropFraction.bottom, 0.0F, 1.0F) * bitmap.getHeight()) - top;
                    if (height < 1) {
                        height = 1;
                    }
                    Bitmap cropped;
                    try {
                        // Catching Throwable also turns an out-of-memory error while copying
                        // pixels into the toast.
                        cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
                    } catch (Throwable e) {
                        cropped = null;
                    }
                    if (cropped == null) {
                        Toast.makeText(activity, "Couldn't crop that photo \u2014 please try again.", Toast.LENGTH_SHORT).show();
                    } else {
                        File dir = new File(activity.getCacheDir(), "compose_crop");
                        // If the folder can't be created, opening the stream below throws and is
                        // reported as a save failure.
                        dir.mkdirs();
                        File file = new File(dir, Registry.concat(System.currentTimeMillis(), "crop_", ".jpg"));
                        Throwable saveError = null;
                        // try-with-resources closes the stream before the Uri is made, and any
                        // error from opening, writing or closing ends up in saveError.
                        try (FileOutputStream stream = new FileOutputStream(file)) {
                            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        } catch (Throwable e) {
                            saveError = e;
                        }
                        if (saveError != null) {
                            Toast.makeText(activity, "Couldn't save that crop \u2014 please try again.", Toast.LENGTH_SHORT).show();
                        } else {
                            Uri uri;
                            try {
                                // The authority must match a FileProvider the app declares as
                                // package name + ".fileprovider"; getUriForFile throws if it
                                // doesn't, or if the file lies outside that provider's configured
                                // paths.
                                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                            } catch (Throwable e) {
                                uri = null;
                            }
                            if (uri == null) {
                                Toast.makeText(activity, "Couldn't save that crop \u2014 please try again.", Toast.LENGTH_SHORT).show();
                            } else {
                                // -1 is Activity.RESULT_OK; the caller reads the Uri from the
                                // "result_uri" extra.
                                activity.setResult(-1, new Intent().putExtra("result_uri", uri));
                                activity.finish();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
