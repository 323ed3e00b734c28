/*
 * Fills a linear layout with an editor's transition settings for a clip. A two-cell grid chooses
 * front or end of clip, a label names which boundary is edited, a horizontal row offers None
 * followed by every known transition type, and a last row offers four durations. The current
 * transition, copied when present, sits in one ObjectRef that both the type-row and duration-row
 * callbacks receive, so the two rows act on the same value.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TransitionPanelBuilder implements ResultCallback9 {

    public final TimelineEditorActivity activity;
    public final boolean frontTransition;
    public final boolean fromBlack;
    public final Clip clip;
    public final Clip endClip;
    public final Clip previousClip;

    public TransitionPanelBuilder(TimelineEditorActivity activity, boolean frontTransition,
            boolean fromBlack, Clip clip, Clip endClip, Clip previousClip) {
        List names = Transitions.all;
        this.activity = activity;
        this.frontTransition = frontTransition;
        this.fromBlack = fromBlack;
        this.clip = clip;
        this.endClip = endClip;
        this.previousClip = previousClip;
    }

    @Override
    public final Object invoke(Object parent) {
        List names = Transitions.all;
        ViewGroup content = (LinearLayout) parent;
        int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
        // Fails at once with a NullPointerException if no parent layout was passed.
        content.getClass();
        boolean frontTransition = this.frontTransition;
        TimelineEditorActivity activity = this.activity;
        Clip clip = this.clip;
        LinearLayout frontRow = activity.createOptionRow(R.drawable.ic_tr_front, "Front of clip", frontTransition, new FrontRunnable(frontTransition, activity, clip));
        Clip endClip = this.endClip;
        List options = ListUtils.listOf(new View[]{frontRow,
                activity.createOptionRow(R.drawable.ic_tr_end, "End of clip", !frontTransition, new ClipActionRunnable(frontTransition, endClip, activity, clip, 0))});
        content.addView(activity.createGridLayout(2, activity.dpToPx(8), options));
        boolean fromBlack = this.fromBlack;
        // fromBlack wins over frontTransition when picking the text.
        content.addView(activity.createSectionLabel(fromBlack ? "Into this clip from black (or the rows below it)."
                : frontTransition ? "Between the clip before and this one." : "Between this clip and the next one."));
        ObjectRef ref = new ObjectRef();
        Clip dstClip = this.previousClip;
        Transition srcTransition;
        // From black edits this clip's incoming transition; otherwise it edits the previous clip's
        // outgoing one, which then needs a non-null previousClip.
        if (fromBlack) {
            srcTransition = clip.transitionIn;
        } else {
            srcTransition = dstClip.transitionOut;
        }
        ref.element = srcTransition != null ? Transition.copy(srcTransition) : null;
        Collection opts = (Collection) ListUtils.singletonList("None");
        Iterable nameList = (Iterable) Transitions.all;
        int capacity = ListUtils.sizeHint(nameList, 10);
        ArrayList mapped = new ArrayList<>(capacity);
        for (String name : (Iterable<String>) nameList) {
            mapped.add(Transitions.label(name));
        }
        ArrayList allOpts = ListUtils.plus(opts, mapped);
        // E.g. a current type at position 2 of Transitions.all selects index 3; a type not in the
        // list gives -1 + 1 = 0, which is None.
        Transition current = (Transition) ref.element;
        // index 0 is "None", so the named transitions start at 1
        int startIndex = current != null ? Transitions.all.indexOf(current.type) + 1 : 0;
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(activity.runPipeline(startIndex, new RefRunnable(ref, activity, dstClip, fromBlack, clip), allOpts));
        content.addView(scroll);

        TextView durationLabel = new TextView(activity);
        durationLabel.setText("Duration");
        durationLabel.setTextColor(activity.secondaryTextColor);
        durationLabel.setTextSize(11.0f);
        durationLabel.setPadding(0, activity.dpToPx(14), 0, activity.dpToPx(6));
        content.addView(durationLabel);

        // Microsecond values paired by position with the labels below: 300000 is 0.3s and 1500000
        // is 1.5s.
        List durations = ListUtils.listOf(new Long[]{300000L, 500000L, 1000000L, 1500000L});
        Transition dr = (Transition) ref.element;
        // With no transition, the 0.5s default is looked up; a duration not in the list gives -1,
        // which is clamped to 0.3s.
        int indexOf = durations.indexOf(dr != null ? dr.durationUs : 500000L);
        int durationStart = indexOf < 0 ? 0 : indexOf;
        List labels = ListUtils.listOf(new String[]{"0.3s", "0.5s", "1s", "1.5s"});
        content.addView(activity.runPipeline(durationStart, new DurationRunnable(ref, durations, activity, dstClip, fromBlack, clip), labels));

        // The unit result satisfies the callback's return type; all the work lies in the added
        // views.
        return KotlinUnit.INSTANCE;
    }
}
