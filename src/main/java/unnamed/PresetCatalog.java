package unnamed;

import java.util.List;

/** The names of the text style presets the editor offers, in the order they are shown. */
public final class PresetCatalog {
    public static final List names = ListUtils.listOf("Classic", "Bold", "Neon", "Outline", "Shadow", "Retro");

    private PresetCatalog() {
    }
}
