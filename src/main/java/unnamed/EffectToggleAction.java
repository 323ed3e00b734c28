package unnamed;

import android.widget.TextView;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A row of the effects grid: adds the effect to the clip, or removes every effect of that type
 * when it is on, as one undo step; then the count label and both panels are redrawn.
 */
public final class EffectToggleAction implements Action2 {
    public final Clip clip;
    public final String type;
    public final boolean active;
    public final TimelineEditorActivity activity;
    public final EditorDefinition definition;
    public final ObjectRef renderGrid;
    public final ObjectRef renderStrength;
    public final TextView status;

    public EffectToggleAction(Clip clip, String type, boolean active, TimelineEditorActivity activity, EditorDefinition definition,
            ObjectRef renderGrid, ObjectRef renderStrength, TextView status) {
        this.clip = clip;
        this.type = type;
        this.active = active;
        this.activity = activity;
        this.definition = definition;
        this.renderGrid = renderGrid;
        this.renderStrength = renderStrength;
        this.status = status;
    }

    @Override
    public final Object invoke() {
        toggle(activity, clip, definition, type, active, new HashMap<>());
        TimelineEditorActivity.refreshPreview(activity);
        TimelineEditorActivity.updateClipCountLabel(status, clip);
        if (renderGrid.element != null) {
            ((Action2) renderGrid.element).invoke();
        }
        if (renderStrength.element != null) {
            ((Action2) renderStrength.element).invoke();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * As one undo step named after definition: removes every effect of type from clip when active,
     * else adds one with params (FxImageListener toggles through it too).
     */
    static void toggle(TimelineEditorActivity activity, Clip clip, EditorDefinition definition, String type, boolean active,
            HashMap params) {
        activity.applyClipEffect(clip, definition.definitionName + (active ? " off" : ""), (Runnable) () -> {
            if (active) {
                clip.effects.removeIf(effect -> type.equals(effect.type));
            } else {
                clip.effects.add(new Effect(HashUtils.randomId(8, "e_"), type, new HashMap<>(params), new HashMap<>(), true, 0, null,
                        null, new ArrayList<>()));
            }
        });
    }
}
