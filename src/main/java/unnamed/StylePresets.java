package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The style presets of the text style sheet, in the order of the text style presets. */
public final class StylePresets {
    public static final List ALL;

    static {
        ArrayList<StylePreset> presets = new ArrayList<>();
        for (Object item : TextStylePresets.PRESETS) {
            NamedStyle style = (NamedStyle) item;
            presets.add(new StylePreset(style.styleId, null, style.applyAction));
        }
        ALL = Collections.unmodifiableList(presets);
    }

    private StylePresets() {}
}
