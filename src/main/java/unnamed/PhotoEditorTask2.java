/*
 * Runs one of two actions on a PhotoEditorActivity, picked by mode. Mode 0 fits the crop overlay
 * to the activity's fitted image rectangle, sets its aspect ratio from the edit state's crop and
 * reapplies the edit state. Any other mode selects the filters tool.
 */
package unnamed;

import com.dranotix.dranotix.compose.CropOverlayView;
import com.dranotix.dranotix.editor.PhotoEditorActivity;

public final class PhotoEditorTask2 implements Runnable {

    public final int mode;
    public final PhotoEditorActivity activity;

    public PhotoEditorTask2(PhotoEditorActivity target, int kind) {
        this.mode = kind;
        this.activity = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CropOverlayView cropOverlayComponent = this.activity.crop;
                if (cropOverlayComponent != null) {
                    cropOverlayComponent.setImageRect(this.activity.fittedImageRect());

                    // crop is read again after setImageRect, and a null at either read falls
                    // through to the uninitialized-property throw below.
                    CropOverlayView cropOverlayComponent2 = this.activity.crop;
                    if (cropOverlayComponent2 != null) {
                        cropOverlayComponent2.setAspectRatio(
                                this.activity.editState.crop.aspectRatio.ratio
                        );
                        this.activity.applyEditState();
                        return;
                    }
                }
                // Reached when cropView is null at either read. The throw null after it raises a
                // NullPointerException if Intrinsics.f returns.
                Intrinsics.throwUninitialized("crop");
                throw null;
            default:
                PhotoEditorActivity photoEditorActivity2 = this.activity;
                photoEditorActivity2.selectTool(EditorTool.FILTERS);
                return;
        }
    }
}
