package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A tap on a text style preset chip: stores the preset (null for the "None" chip) on the text,
 * redraws the text layer and renders the chip row again (the Action2 held by ref).
 */
public final class OptionClick implements Runnable {
    public final TextPayload payload;
    public final String name;
    public final ObjectRef ref;
    public final TimelineEditorActivity activity;

    /** The "None" chip: clears the preset, when one (current) is set. */
    public OptionClick(TimelineEditorActivity activity, String current, TextPayload payload, ObjectRef ref) {
        this.payload = payload;
        this.name = null;
        this.ref = ref;
        this.activity = activity;
    }

    /** A preset chip: picks name. kind is the caller's lambda number. */
    public OptionClick(TextPayload payload, String name, ObjectRef ref, TimelineEditorActivity activity, int kind) {
        this.payload = payload;
        this.name = name;
        this.ref = ref;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (StringMatcher.matches(this.payload.presetName, this.name)) {
            return;
        }
        this.payload.presetName = this.name;
        TimelineEditorActivity.refreshTextLayer(this.activity);
        Object render = this.ref.element;
        if (render == null) {
            Checks.throwUninitialized("renderPresets");
            throw null;
        }
        ((Action2) render).invoke();
    }
}
