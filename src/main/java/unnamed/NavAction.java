package unnamed;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Two clip-panel callbacks. Kind 2: the audio trim strip's selection changed (trim, label, clip,
 * row updaters, fade row): the selection label and rows follow it. Kind 3: a speed-ramp chip was
 * picked (activity, chip labels, curve view, clip, info label); chip 0 is "None", chip i is
 * {@link Curves#PRESETS} entry i - 1. The ramp change is one undo step.
 */
public final class NavAction implements ResultCallback9 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int kind;

    public NavAction(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 2) {
            TimelineEditorActivity.updateSelectionLabel((TrimTimelineView) a, (TextView) b, (Clip) c, (ArrayList) d,
                    ((ObjectRef) e).element);
            return KotlinUnit.INSTANCE;
        }
        TimelineEditorActivity activity = (TimelineEditorActivity) a;
        CurveEditView rampView = (CurveEditView) c;
        Clip clip = (Clip) d;
        int index = ((Number) value).intValue();
        List points = index <= 0 || index > Curves.PRESETS.size() ? new ArrayList() : new ArrayList(Curves.PRESETS.get(index - 1).points);
        activity.applyClipEffect(clip, "Speed curve", (Runnable) () -> clip.ramp = points);
        rampView.setPoints(clip.ramp);
        TimelineEditorActivity.updateClipInfo(clip, (TextView) e, activity);
        return KotlinUnit.INSTANCE;
    }
}
