package unnamed;

import android.widget.LinearLayout;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * The part of the Edit panel under the buttons for the selected clip: what the clip is (kind,
 * times, speed) and its layout options. Draws itself again through its holder after a change.
 */
public final class ClipDetailSection implements Action2 {
    public final LinearLayout section;
    public final TimelineEditorActivity activity;
    public final Clip clip;
    public final ObjectRef holder;

    public ClipDetailSection(LinearLayout section, TimelineEditorActivity activity, Clip clip, ObjectRef holder) {
        this.section = section;
        this.activity = activity;
        this.clip = clip;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        this.section.removeAllViews();
        this.section.addView(this.activity.createSectionLabel(TimelineView.buildClipInfoLabel(this.clip)));
        this.section.addView(this.activity.buildClipOptions(this.clip));
        return KotlinUnit.INSTANCE;
    }
}
