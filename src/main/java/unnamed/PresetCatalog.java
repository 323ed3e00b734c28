package unnamed;

import java.util.List;

/** The text colours (RRGGBB) the text sheet offers as chips, in the order they are shown. */
public final class PresetCatalog {
    public static final List names = ListUtils.listOf("FFFFFF", "000000", "FF2D91", "FFE34D", "7CF6FF", "5AFF8C");

    private PresetCatalog() {
    }
}
