package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/** Runs an audio setter and records the change of the clip's sound as one "Equaliser" undo step. */
public final class HandleListener implements ResultCallback9 {
    public final TimelineSetter setter;
    public final TimelineEditorActivity activity;

    public HandleListener(TimelineSetter setter, TimelineEditorActivity activity) {
        this.setter = setter;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Clip clip = this.setter.clip;
        AudioSettings before = AudioSettings.copyOf(clip.audio);
        this.setter.invoke(value);
        TimelineEditorActivity.applyAudioEdit(clip, this.activity, "Equaliser", before);
        return KotlinUnit.INSTANCE;
    }
}
