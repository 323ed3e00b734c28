package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.util.List;

/**
 * Sets a clip's sound role from the mixer's chips: the chosen index picks the value ("" auto,
 * "voice", "music"), kept in the clip's "role" extra; auto removes it. Voices duck the music.
 */
public final class ClipTypeListener implements ResultCallback9 {
    public final Clip clip;
    public final List values;
    public final TimelineEditorActivity activity;

    public ClipTypeListener(Clip clip, List values, TimelineEditorActivity activity) {
        this.clip = clip;
        this.values = values;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object index) {
        String role = (String) this.values.get((Integer) index);
        this.activity.applyClipEdit(this.clip, "Sound role", (java.util.function.Function<Object, Object>) c -> {
            if (role.isEmpty()) {
                this.clip.meta.remove("role");
            } else {
                this.clip.meta.put("role", role);
            }
            return KotlinUnit.INSTANCE;
        });
        this.activity.refreshPlayback();
        return KotlinUnit.INSTANCE;
    }
}
