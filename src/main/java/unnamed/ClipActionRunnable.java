/*
 * Zero-argument callback bound to the timeline editor that runs one of two actions, chosen by the
 * kind code given at construction. Kind 0 opens the transition dialog or shows a toast, and any
 * other kind records a mask-mode history edit. Both branches return the Kotlin unit value.
 */
package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

public final class ClipActionRunnable implements Action2 {
    public final boolean flag;
    public final Object primary;
    public final TimelineEditorActivity activity;
    public final int kind;
    public final Object secondary;

    public ClipActionRunnable(boolean z, Object obj, TimelineEditorActivity timelineEditorActivity, Object obj2, int i) {
        this.kind = i;
        this.flag = z;
        this.primary = obj;
        this.activity = timelineEditorActivity;
        this.secondary = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        Object obj = this.secondary;
        TimelineEditorActivity timelineEditorActivity = this.activity;
        Object obj2 = this.primary;
        boolean z = this.flag;
        switch (i) {
            case 0:
                Clip clip = (Clip) obj2;
                Clip clip2 = (Clip) obj;
                int i2 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Kind 0 does nothing unless flag is set. Then a non-null primary clip opens the
                // transition dialog for the secondary clip, and a null one shows the toast.
                if (z) {
                    if (clip != null) {
                        timelineEditorActivity.showTransitionDialog(clip2, false);
                    } else {
                        Toast.makeText(timelineEditorActivity, "Put a clip right after this one to add a transition at its end", Toast.LENGTH_SHORT).show();
                    }
                }
                return kotlinUnit;
            default:
                MaskLayer maskLayer = (MaskLayer) obj2;
                ObjectRef objectRef = (ObjectRef) obj;
                int i3 = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // Flag true labels the edit "Mask normal" and false labels it "Mask inverted". The
                // EffectTask carries the layer and the flag into commitHistoryEdit.
                TimelineEditorActivity.commitHistoryEdit(timelineEditorActivity, objectRef, z ? "Mask normal" : "Mask inverted", new EffectTask(maskLayer, z));
                return kotlinUnit;
        }
    }
}
