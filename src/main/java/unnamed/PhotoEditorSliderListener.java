/*
 * Routes photo editor slider changes by type: 0 sets the filter intensity, 1 sets the adjustment
 * chosen in the adjust panel, and any other type sets one retouch strength picked by the
 * activity's selectedFilterKey. Types 0 and 1 rebuild the edit through applyEditState, while the
 * retouch branch only stores the value.
 */
package unnamed;

import com.google.android.material.slider.Slider;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

public final class PhotoEditorSliderListener implements Slider.OnChangeListener {
    public final int type;
    public final PhotoEditorActivity activity;

    public PhotoEditorSliderListener(PhotoEditorActivity photoEditorActivity, int i) {
        this.type = i;
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onValueChange(Slider sliderGroup, float f, boolean z) {
        int i = this.type;
        PhotoEditorActivity photoEditorActivity = this.activity;
        int requestCode = PhotoEditorActivity.DEFAULT_VALUE;
        switch (i) {
            case 0:
                // This is applied even when z is false, so a value set on the slider by code also
                // rewrites the intensity and triggers a rebuild.
                photoEditorActivity.editState.filterIntensity = f;
                photoEditorActivity.applyEditState();
                return;
            case 1:
                // z is the fromUser flag of Slider.OnChangeListener, so values set by code, for
                // example while the panel is rebuilt, don't overwrite the stored adjustment.
                if (z) {
                    // selectedAdjustKey is set when an adjustment chip is tapped
                    // (PhotoEditorClickListener kind 17).
                    photoEditorActivity.editState.adjust.setAdjustment(photoEditorActivity.selectedAdjustKey, f);
                    photoEditorActivity.applyEditState();
                    return;
                }
                return;
            default:
                if (z) {
                    RetouchSpec retouchSpec = photoEditorActivity.editState.retouch;
                    String key = photoEditorActivity.selectedFilterKey;
                    // A key other than these four names changes nothing, and a null key throws
                    // NullPointerException because the switch is on a String.
                    switch (key) {
                        // Unlike types 0 and 1, no applyEditState call follows these assignments.
                        case "brighten":
                            retouchSpec.brighten = f;
                            return;
                        case "clarity":
                            retouchSpec.clarity = f;
                            return;
                        case "glow":
                            retouchSpec.glow = f;
                            return;
                        case "smooth":
                            retouchSpec.smooth = f;
                            return;
                        default:
                            return;
                    }
                }
                return;
        }
    }
}
