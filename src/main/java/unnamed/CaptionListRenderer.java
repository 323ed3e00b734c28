package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The "Your captions" list of the captions panel: one row a caption in time order with its times
 * and text; tapping a row selects the caption and moves the playhead to it, Edit changes its text
 * and Delete removes it (one undo step). Draws itself again through its holder after a change.
 */
public final class CaptionListRenderer implements Action2 {
    public final LinearLayout container;
    public final TimelineEditorActivity activity;
    public final ObjectRef holder;

    public CaptionListRenderer(LinearLayout container, TimelineEditorActivity activity, ObjectRef holder) {
        this.container = container;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        TimelineEditorActivity a = this.activity;
        this.container.removeAllViews();
        Track track = CaptionFactory.findCaptionTrack(a.project);
        List<Clip> captions = track != null ? new ArrayList<>(track.clips) : new ArrayList<>();
        Collections.sort(captions, (x, y) -> Long.compare(x.startUs, y.startUs));
        if (captions.isEmpty()) {
            this.container.addView(a.createLabel("No captions yet"));
            return KotlinUnit.INSTANCE;
        }
        for (Clip clip : captions) {
            LinearLayout row = new LinearLayout(a);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, a.dpToPx(6), 0, a.dpToPx(6));
            TextView label = a.createLabel(CaptionFactory.formatTime(clip.startUs) + " – " + CaptionFactory.formatTime(clip.endUs)
                    + "   " + (clip.text != null ? clip.text.text : ""));
            label.setMaxLines(2);
            row.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0f));
            row.addView(TimelineEditorActivity.createPillButton(a, "Edit", (Runnable) () -> {
                select(clip);
                a.editTextClip();
            }));
            row.addView(TimelineEditorActivity.createPillButton(a, "Delete", (Runnable) () -> {
                TimelineEditorActivity.commitHistoryEdit(a, new ObjectRef(), "Delete caption",
                        (java.util.function.Function<Object, Object>) s -> track.clips.remove(clip));
                invoke();
            }));
            row.setOnClickListener(v -> select(clip));
            this.container.addView(row);
        }
        return KotlinUnit.INSTANCE;
    }

    private void select(Clip clip) {
        TimelineEditorActivity a = this.activity;
        if (a.timeline != null) {
            a.timeline.setSelectedClipId(clip.id);
            a.timeline.setPlayheadUs(clip.startUs);
        }
        if (a.preview != null) {
            a.preview.setPlayheadUs(clip.startUs);
        }
        a.refreshSelection();
    }
}
