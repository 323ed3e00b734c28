/*
 * Holds a fixed list of sixteen named text style presets, each with an id, a display label and a
 * mapper object. It also has a helper that overwrites a TextPayload's font, color and background
 * fields.
 */
package unnamed;

import java.util.List;

public final class TextStylePresets {

    public static final List PRESETS;

    public static void applyStyle(
        TextPayload style,
        String fontId,
        String colorHex,
        HighlightStyle background,
        String backgroundHex
    ) {
        // getClass throws NullPointerException for a null style before any field is written.
        style.getClass();
        style.fontId = fontId;
        style.colorHex = colorHex;
        style.background = background;
        style.backgroundHex = backgroundHex;
        // Each call replaces effects with a fresh TextEffects, dropping any earlier effects.
        style.effects = new TextEffects();
    }

    static {

        // The array order is the list order: index 0 holds default and index 15 holds mono_bold.
        NamedStyle[] presets = new NamedStyle[16];
        NamedStyle empty = new NamedStyle("default", "Default", new ResponseMapper(23));
        presets[0] = empty;
        // Some local names differ from the ids they hold, such as bold holding outline and poster
        // holding shadow_pop. Go by the string arguments.
        NamedStyle bold = new NamedStyle("outline", "Outline", new MediaKeyFunction(6));
        presets[1] = bold;
        NamedStyle neon = new NamedStyle("neon", "Neon", new MediaKeyFunction(7));
        presets[2] = neon;
        NamedStyle neonPink = new NamedStyle("neon_pink", "Neon pink", new MediaKeyFunction(8));
        presets[3] = neonPink;
        NamedStyle fire = new NamedStyle("fire", "Fire", new ResponseMapper(24));
        presets[4] = fire;
        NamedStyle gold = new NamedStyle("gold", "Gold", new ResponseMapper(25));
        presets[5] = gold;
        NamedStyle comic = new NamedStyle("comic", "Comic", new ResponseMapper(26));
        presets[6] = comic;
        NamedStyle retro = new NamedStyle("retro", "Retro", new ResponseMapper(27));
        presets[7] = retro;
        NamedStyle glass = new NamedStyle("glass", "Glass", new ResponseMapper(28));
        presets[8] = glass;
        NamedStyle handwritten = new NamedStyle("handwritten", "Handwritten", new ResponseMapper(29));
        presets[9] = handwritten;
        NamedStyle label = new NamedStyle("label", "Label", new MediaKeyFunction(0));
        presets[10] = label;
        NamedStyle highlight = new NamedStyle("highlight", "Highlight", new MediaKeyFunction(1));
        presets[11] = highlight;
        NamedStyle chalk = new NamedStyle("chalk", "Chalk", new MediaKeyFunction(2));
        presets[12] = chalk;
        NamedStyle poster = new NamedStyle("shadow_pop", "Shadow pop", new MediaKeyFunction(3));
        presets[13] = poster;
        NamedStyle ice = new NamedStyle("ice", "Ice", new MediaKeyFunction(4));
        presets[14] = ice;
        NamedStyle mono = new NamedStyle("mono_bold", "Mono bold", new MediaKeyFunction(5));
        presets[15] = mono;

        // PRESETS is built once, at class load, from the filled array.
        PRESETS = ListUtils.asList(presets);

    }
    
}
