package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A row of the fx grid: turns the effect (type) on at half strength, or off, as one undo step; an
 * effect turned on becomes the one the strength slider edits. The grid is then redrawn.
 */
public final class FxImageListener implements Action2 {
    public final Clip clip;
    public final String type;
    public final boolean active;
    public final TimelineEditorActivity activity;
    public final EditorDefinition definition;
    public final ObjectRef render;

    public FxImageListener(Clip clip, String type, boolean active, TimelineEditorActivity activity, EditorDefinition definition,
            ObjectRef render) {
        this.clip = clip;
        this.type = type;
        this.active = active;
        this.activity = activity;
        this.definition = definition;
        this.render = render;
    }

    @Override
    public final Object invoke() {
        HashMap<String, Float> params = new HashMap<>();
        params.put("amount", 0.5f);
        activity.applyClipEffect(clip, definition.definitionName + (active ? " off" : ""), (Runnable) () -> {
            if (active) {
                clip.effects.removeIf(effect -> type.equals(effect.type));
            } else {
                clip.effects.add(new Effect(HashUtils.randomId(8, "e_"), type, new HashMap<>(params), new HashMap<>(), true, 0, null,
                        null, new ArrayList<>()));
            }
        });
        activity.draftName = active ? null : type;
        TimelineEditorActivity.refreshPreview(activity);
        if (render.element != null) {
            ((Action2) render.element).invoke();
        }
        return KotlinUnit.INSTANCE;
    }
}
