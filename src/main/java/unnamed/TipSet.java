package unnamed;

import java.util.List;

/**
 * The safety tips of one Sella category: its slug, its display name and the tip texts.
 */
public final class TipSet {
    public final String id;
    public final String title;
    public final List tips;

    public TipSet(String id, String title, List tips) {
        this.id = id;
        this.title = title;
        this.tips = tips;
    }
}
