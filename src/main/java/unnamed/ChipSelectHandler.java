/*
 * Applies a picked look chip: it maps the chip index to an entry of looks, stores that effect's
 * type as the activity's selected look, then reruns whatever redraw action the handle holds.
 */
package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;
import java.util.function.Function;

/** Kind 25: a look chip picks which look's strength the panel edits, then the panel redraws. */
public final class ChipSelectHandler implements Function<Object, Object> {
    public final TimelineEditorActivity activity;
    public final List looks;
    public final ObjectRef handle;
    public final int kind;

    public ChipSelectHandler(TimelineEditorActivity activity, List looks, ObjectRef handle, int kind) {
        this.activity = activity;
        this.looks = looks;
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public Object apply(Object index) {
        // The index arrives boxed as a Number; an index outside looks throws before anything is
        // stored.
        activity.selectedLookId = ((Effect) looks.get(((Number) index).intValue())).type;
        Object panel = handle.element;
        // The redraw is skipped while the handle holds no Action2, but the selection stays stored.
        if (panel instanceof Action2) {
            ((Action2) panel).invoke();
        }
        return KotlinUnit.INSTANCE;
    }
}
