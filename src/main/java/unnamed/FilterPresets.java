/*
 * Builds the fixed list of twelve editor presets when the class loads. Each preset has an id, a
 * display name, a style key, a float from 0.6 to 1.0 and an Adjustments value. Each Adjustments
 * value holds seven floats, ranging from -0.35 to 0.4, plus an int. The array order below becomes
 * the list order.
 */
package unnamed;

import java.util.List;

public abstract class FilterPresets {
    public static final List presets;

    static {
        // All seven floats are zero here, unlike any other preset.
        Adjustments originalAdjustments = new Adjustments(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1023);
        EditorTemplate original = new EditorTemplate("original", "Original", "none", 1.0F, originalAdjustments);
        Adjustments goldenAdjustments = new Adjustments(0.15F, 0.18F, 0.0F, 0.25F, 0.35F, 0.25F, 0.1F, 201);
        EditorTemplate golden = new EditorTemplate("golden", "Golden Hour", "warm", 0.9F, goldenAdjustments);
        Adjustments portraitAdjustments = new Adjustments(0.1F, 0.08F, 0.0F, 0.2F, 0.15F, 0.15F, 0.0F, 713);
        EditorTemplate portrait = new EditorTemplate("portrait", "Portrait", "fresh", 0.6F, portraitAdjustments);
        Adjustments vividAdjustments = new Adjustments(0.0F, 0.2F, 0.25F, 0.35F, 0.0F, 0.0F, 0.0F, 995);
        EditorTemplate vivid = new EditorTemplate("vivid", "Vivid Pop", "vivid", 0.85F, vividAdjustments);
        Adjustments filmAdjustments = new Adjustments(0.0F, -0.08F, -0.08F, 0.0F, 0.0F, 0.2F, 0.35F, 243);
        EditorTemplate film = new EditorTemplate("film", "Film", "film", 1.0F, filmAdjustments);
        Adjustments noirAdjustments = new Adjustments(0.0F, 0.28F, 0.0F, 0.0F, 0.0F, 0.4F, 0.15F, 251);
        EditorTemplate noir = new EditorTemplate("noir", "Noir", "noir", 1.0F, noirAdjustments);
        Adjustments coolAdjustments = new Adjustments(0.0F, 0.15F, 0.0F, 0.15F, -0.35F, 0.0F, 0.0F, 971);
        EditorTemplate cool = new EditorTemplate("cool", "Cool Blue", "cool", 0.9F, coolAdjustments);
        Adjustments sunsetAdjustments = new Adjustments(0.1F, 0.12F, 0.0F, 0.3F, 0.3F, 0.2F, 0.0F, 713);
        EditorTemplate sunset = new EditorTemplate("sunset", "Sunset", "sunset", 0.95F, sunsetAdjustments);
        Adjustments matteAdjustments = new Adjustments(0.0F, -0.18F, -0.1F, 0.0F, 0.0F, 0.0F, 0.0F, 1011);
        EditorTemplate matte = new EditorTemplate("matte", "Matte", "fade", 0.85F, matteAdjustments);
        Adjustments cinemaAdjustments = new Adjustments(0.0F, 0.2F, 0.0F, 0.0F, -0.1F, 0.3F, 0.0F, 731);
        EditorTemplate cinema = new EditorTemplate("cinema", "Cinema", "cinema", 1.0F, cinemaAdjustments);
        Adjustments monoAdjustments = new Adjustments(0.0F, 0.2F, 0.0F, 0.0F, 0.0F, 0.2F, 0.0F, 763);
        EditorTemplate mono = new EditorTemplate("mono", "Mono", "mono", 1.0F, monoAdjustments);
        // Index order fixes the list order: original is always first and retro, built after the
        // array, is last at index 11.
        EditorTemplate[] all = new EditorTemplate[12];
        all[0] = original;
        all[1] = golden;
        all[2] = portrait;
        all[3] = vivid;
        all[4] = film;
        all[5] = noir;
        all[6] = cool;
        all[7] = sunset;
        all[8] = matte;
        all[9] = cinema;
        all[10] = mono;
        Adjustments retroAdjustments = new Adjustments(0.0F, -0.05F, -0.05F, 0.0F, 0.2F, 0.28F, 0.3F, 211);
        all[11] = new EditorTemplate("retro", "Retro", "retro", 1.0F, retroAdjustments);
        // The list is assigned only after all twelve slots are filled.
        presets = ListUtils.listOf(all);
    }
}
