package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A preset swatch of the chroma key panel: keys out the swatch's hue, as picking that colour in
 * the colour picker would, and redraws the panel.
 */
public final class ChromaSwatchAction implements Action2 {
    public final float hue;
    public final String name;
    public final ObjectRef renderer;
    public final ObjectRef swatches;
    public final Clip clip;
    public final TimelineEditorActivity activity;
    public final ObjectRef state;

    public ChromaSwatchAction(float hue, String name, ObjectRef renderer, ObjectRef swatches, Clip clip,
            TimelineEditorActivity activity, ObjectRef state) {
        this.hue = hue;
        this.name = name;
        this.renderer = renderer;
        this.swatches = swatches;
        this.clip = clip;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return new EditorActionCallback(clip, renderer, swatches, activity, state).invoke(ChromaKeyUtils.hueToHex(hue));
    }
}
