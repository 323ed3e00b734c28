package unnamed;

import android.widget.Toast;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

/**
 * A catalog font for a text layer. As a chip action: a downloaded font is applied at once, any
 * other is downloaded first (off the main thread) and then applied. As a callback it gets the font
 * picked in the catalog panel. The font list held in renderFonts is redrawn after a change.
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
            use(entry);
            return KotlinUnit.INSTANCE;
        }
        Toast.makeText(activity, "Downloading " + entry.name + "…", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            boolean ok = FontRepository.downloadFont(activity, entry);
            activity.runOnUiThread(() -> {
                if (ok) {
                    use(entry);
                } else {
                    Toast.makeText(activity, "Couldn't download that font.", Toast.LENGTH_SHORT).show();
                }
            });
        }).start();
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
