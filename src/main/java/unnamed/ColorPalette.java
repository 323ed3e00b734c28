package unnamed;

import java.util.List;

// Hex RGB colours offered in the palette.
public abstract class ColorPalette {
    /**
     * Entries are six hex digits without a leading hash sign.
     */
    public static final List PALETTE = ListUtils.listOf(new String[]{"FFFFFF", "000000", "FF3B30", "FF9500", "FFCC00", "34C759",
            "30D5C8", "007AFF", "5856D6", "AF52DE", "FF2D55", "FF2D91", "8E8E93", "5A3E2B"});
}
