/*
 * Starts a timeline export from a dialog action: it builds an ExportRequest from the three clip
 * holders, dismisses the export dialog and runs a BackgroundTask4 on a new thread. The two modes
 * differ only in the boolean passed to the task, true for mode 0 and false for any other mode.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class TimelineExportTask implements Action2 {
    public final TimelineEditorActivity activity;
    public final IntHolder clipA;
    public final IntHolder clipB;
    public final IntHolder clipC;
    public final int mode;

    public TimelineExportTask(TimelineEditorActivity activity, IntHolder clipA, IntHolder clipB, IntHolder clipC, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.clipA = clipA;
        this.clipB = clipB;
        this.clipC = clipC;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // The holders are read here, on the calling thread, before anything else changes.
                ExportRequest request = TimelineEditorActivity.createExportRequest(this.clipA, this.clipB, this.clipC, this.activity);
                BottomPanelDialog dialog = this.activity.exportDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Cleared whether or not a dialog was shown, so the activity drops its reference
                // before the export thread starts.
                this.activity.exportDialog = null;
                (new Thread(new BackgroundTask4(this.activity, request, true, 9))).start();
                return KotlinUnit.INSTANCE;
            }

            default: {
                ExportRequest request = TimelineEditorActivity.createExportRequest(this.clipA, this.clipB, this.clipC, this.activity);
                BottomPanelDialog dialog = this.activity.exportDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }

                this.activity.exportDialog = null;
                (new Thread(new BackgroundTask4(this.activity, request, false, 9))).start();
                return KotlinUnit.INSTANCE;
            }
        }
    }
}
