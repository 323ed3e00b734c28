package unnamed;

import com.google.android.material.slider.RangeSlider;

import com.dranotix.dranotix.editor.PhotoEditorActivity;

public final class SliderChangeListener4 implements ProgressListener2 {
    public final int type;
    public final PhotoEditorActivity activity;

    public SliderChangeListener4(PhotoEditorActivity photoEditorActivity, int i) {
        this.type = i;
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onProgress(RangeSlider sliderGroup, float f, boolean z) {
        int i = this.type;
        PhotoEditorActivity photoEditorActivity = this.activity;
        SliderView slider = (SliderView) sliderGroup;
        int requestCode = PhotoEditorActivity.REQUEST_CODE;
        switch (i) {
            case 0:
                photoEditorActivity.editState.filterStrength = f;
                photoEditorActivity.applyEditState();
                return;
            case 1:
                if (z) {
                    photoEditorActivity.editState.adjustments.set(photoEditorActivity.selectedAdjustKey, f);
                    photoEditorActivity.applyEditState();
                    return;
                }
                return;
            default:
                if (z) {
                    RetouchSpec retouchSpec = photoEditorActivity.editState.retouchSpec;
                    String key = photoEditorActivity.selectedFilterKey;
                    switch (key) {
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
