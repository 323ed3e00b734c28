package unnamed;

import java.util.List;

/**
 * Fixed catalogue of twelve presets, built once when the class loads; list order follows the array
 * below, with original first.
 */
public abstract class FilterPresets {
    public static final List presets;

    static {
        FilterAdjustments originalAdjustments = new FilterAdjustments(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1023);
        FilterPreset original = new FilterPreset("original", "Original", "none", 1.0F, originalAdjustments);
        FilterAdjustments goldenAdjustments = new FilterAdjustments(0.15F, 0.18F, 0.0F, 0.25F, 0.35F, 0.25F, 0.1F, 201);
        // The third string is not always the id: golden uses "warm", portrait "fresh", matte
        // "fade".
        FilterPreset golden = new FilterPreset("golden", "Golden Hour", "warm", 0.9F, goldenAdjustments);
        FilterAdjustments portraitAdjustments = new FilterAdjustments(0.1F, 0.08F, 0.0F, 0.2F, 0.15F, 0.15F, 0.0F, 713);
        FilterPreset portrait = new FilterPreset("portrait", "Portrait", "fresh", 0.6F, portraitAdjustments);
        FilterAdjustments vividAdjustments = new FilterAdjustments(0.0F, 0.2F, 0.25F, 0.35F, 0.0F, 0.0F, 0.0F, 995);
        FilterPreset vivid = new FilterPreset("vivid", "Vivid Pop", "vivid", 0.85F, vividAdjustments);
        FilterAdjustments filmAdjustments = new FilterAdjustments(0.0F, -0.08F, -0.08F, 0.0F, 0.0F, 0.2F, 0.35F, 243);
        FilterPreset film = new FilterPreset("film", "Film", "film", 1.0F, filmAdjustments);
        FilterAdjustments noirAdjustments = new FilterAdjustments(0.0F, 0.28F, 0.0F, 0.0F, 0.0F, 0.4F, 0.15F, 251);
        FilterPreset noir = new FilterPreset("noir", "Noir", "noir", 1.0F, noirAdjustments);
        FilterAdjustments coolAdjustments = new FilterAdjustments(0.0F, 0.15F, 0.0F, 0.15F, -0.35F, 0.0F, 0.0F, 971);
        FilterPreset cool = new FilterPreset("cool", "Cool Blue", "cool", 0.9F, coolAdjustments);
        FilterAdjustments sunsetAdjustments = new FilterAdjustments(0.1F, 0.12F, 0.0F, 0.3F, 0.3F, 0.2F, 0.0F, 713);
        FilterPreset sunset = new FilterPreset("sunset", "Sunset", "sunset", 0.95F, sunsetAdjustments);
        FilterAdjustments matteAdjustments = new FilterAdjustments(0.0F, -0.18F, -0.1F, 0.0F, 0.0F, 0.0F, 0.0F, 1011);
        FilterPreset matte = new FilterPreset("matte", "Matte", "fade", 0.85F, matteAdjustments);
        FilterAdjustments cinemaAdjustments = new FilterAdjustments(0.0F, 0.2F, 0.0F, 0.0F, -0.1F, 0.3F, 0.0F, 731);
        FilterPreset cinema = new FilterPreset("cinema", "Cinema", "cinema", 1.0F, cinemaAdjustments);
        FilterAdjustments monoAdjustments = new FilterAdjustments(0.0F, 0.2F, 0.0F, 0.0F, 0.0F, 0.2F, 0.0F, 763);
        FilterPreset mono = new FilterPreset("mono", "Mono", "mono", 1.0F, monoAdjustments);
        // Sized for exactly twelve presets; adding one without growing the size throws
        // ArrayIndexOutOfBoundsException on the new slot.
        FilterPreset[] all = new FilterPreset[12];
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
        // Retro is built after the other slots are filled and takes the last index, 11.
        FilterAdjustments retroAdjustments = new FilterAdjustments(0.0F, -0.05F, -0.05F, 0.0F, 0.2F, 0.28F, 0.3F, 211);
        all[11] = new FilterPreset("retro", "Retro", "retro", 1.0F, retroAdjustments);
        // Class initialization finishes before other code reads this field, so readers never see a
        // half-filled array.
        presets = CollectionUtils.listOf(all);
    }
}
