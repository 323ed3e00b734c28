/*
 * Reacts to the end of a range-slider drag in one of two editors, chosen by variant: 0 treats the
 * host as the photo editor and refreshes its preview, any other value treats it as the video
 * editor and reapplies its timeline. The host is cast without a check, so the variant must match
 * the activity type.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dranotix.dranotix.editor.PhotoEditorActivity;
import com.dranotix.dranotix.editor.VideoEditorActivity;

public final class EditorSliderListener implements ActionCallback {

    public final int variant;

    public final BaseActivity host;

    public EditorSliderListener(BaseActivity activity, int i) {
        this.variant = i;
        this.host = activity;
    }

    @Override
    public final void onStartTrackingTouch(RangeSlider slider) {
        // Neither variant reacts when a drag starts.
        switch (this.variant) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(RangeSlider actionEvent) {
        switch (this.variant) {
            case 0:
                PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) this.host;
                Bitmap bitmap = photoEditorActivity.renderedBitmap;
                // With no rendered bitmap yet there is nothing to show, so the drag is ignored.
                if (bitmap != null) {
                    // When retouch.isZero() holds, the rendered bitmap is shown directly; image
                    // must already be set, or an uninitialized-property exception is thrown.
                    if (photoEditorActivity.editState.retouch.isZero()) {
                        ImageView imageView = photoEditorActivity.image;
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("image");
                            throw null;
                        }
                    } else {
                        RetouchSpec retouchSpec = photoEditorActivity.editState.retouch;
                        // The worker thread gets a new RetouchSpec built from the current four
                        // values, not the editState object itself.
                        RetouchSpec retouchSpec2 = new RetouchSpec(retouchSpec.smooth, retouchSpec.glow, retouchSpec.clarity, retouchSpec.brighten);
                        new Thread(new DispatchTask5(photoEditorActivity, bitmap, retouchSpec2, 20)).start();
                        return;
                    }
                } else {
                    return;
                }
            default:
                int i = VideoEditorActivity.ZERO_VALUE;
                ((VideoEditorActivity) this.host).applyTimeline(true);
                return;
        }
    }
}
