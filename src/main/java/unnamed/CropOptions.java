package unnamed;

import java.util.List;

/** The crop choices, the same aspects as the crop panel's chips. */
public final class CropOptions {
    public static final List ALL = ListUtils.listOf(new CropOption[]{
            new CropOption("Full", null),
            new CropOption("1:1", 1.0F),
            new CropOption("4:5", 0.8F),
            new CropOption("9:16", 0.5625F),
            new CropOption("16:9", 1.7777778F),
            new CropOption("3:4", 0.75F),
            new CropOption("4:3", 1.3333334F)});

    private CropOptions() {}
}
