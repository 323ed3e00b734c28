package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

/**
 * The mask shape chips: index 0 ("None") removes the clip's first mask, any other index gives the
 * clip a mask of that shape (replacing the first mask, keeping its values). One undo step, then
 * the panel held by handle redraws.
 */
public final class MaskShapeHandler implements Function<Object, Object> {
    public final List options;
    public final Clip clip;
    public final MaskLayer mask;
    public final TimelineEditorActivity activity;
    public final ObjectRef handle;

    public MaskShapeHandler(List options, Clip clip, MaskLayer mask, TimelineEditorActivity activity, ObjectRef handle) {
        this.options = options;
        this.clip = clip;
        this.mask = mask;
        this.activity = activity;
        this.handle = handle;
    }

    @Override
    public Object apply(Object index) {
        int i = ((Number) index).intValue();
        activity.applyClipEffect(clip, i == 0 ? "Remove mask" : "Mask", (Function<Object, Object>) c -> {
            if (mask != null) {
                clip.masks.remove(mask);
            }
            if (i > 0) {
                String shape = VisualEffects.SHAPE_NAMES.get(i - 1);
                HashMap params = mask != null ? new HashMap<>(mask.params) : new HashMap<>();
                clip.masks.add(0, new MaskLayer(mask != null ? mask.id : "m_" + UUID.randomUUID().toString().substring(0, 8), shape, params));
            }
            return null;
        });
        TimelineEditorActivity.refreshPreview(activity);
        Object panel = handle.element;
        if (panel instanceof Action2) {
            ((Action2) panel).invoke();
        }
        return KotlinUnit.INSTANCE;
    }
}
