package unnamed;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A catalog font for a text layer. As a chip action: a downloaded font is applied at once
 * (TaskRunnable3 4), any other is downloaded first off the main thread (TaskRunnable 27) and then
 * applied. As a callback it gets the font picked in the catalog panel. The font list held in
 * renderFonts is redrawn after a change.
 */
public final class FontChipAction implements Action2, ResultCallback9 {
    public final ObjectRef renderFonts;
    public final FontEntry entry;
    public final TextPayload payload;
    public final TimelineEditorActivity activity;
    public final boolean downloaded;

    public FontChipAction(ObjectRef renderFonts, FontEntry entry, TextPayload payload, TimelineEditorActivity activity,
            boolean downloaded) {
        this.renderFonts = renderFonts;
        this.entry = entry;
        this.payload = payload;
        this.activity = activity;
        this.downloaded = downloaded;
    }

    @Override
    public final Object invoke() {
        if (downloaded) {
            new TaskRunnable3(renderFonts, entry, payload, activity, true).run();
        } else {
            new Thread(new TaskRunnable(activity, entry, payload, renderFonts, 27)).start();
        }
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final Object invoke(Object picked) {
        use((FontEntry) picked);
        return KotlinUnit.INSTANCE;
    }

    private void use(FontEntry font) {
        payload.fontId = font.id;
        TimelineEditorActivity.refreshTextLayer(activity);
        if (renderFonts != null && renderFonts.element != null) {
            ((Action2) renderFonts.element).invoke();
        }
    }
}
