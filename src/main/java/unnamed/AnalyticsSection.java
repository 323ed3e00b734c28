package unnamed;

import java.util.List;
import java.util.Objects;

/** One titled block of an analytics card: its heading and its (label, value) {@link Pair2} rows. */
public final class AnalyticsSection {
    public final String heading;
    public final List rows;

    public AnalyticsSection(String heading, List rows) {
        this.heading = heading;
        this.rows = rows;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnalyticsSection)) return false;
        AnalyticsSection o = (AnalyticsSection) other;
        return Objects.equals(heading, o.heading) && Objects.equals(rows, o.rows);
    }

    @Override
    public int hashCode() {
        return Objects.hash(heading, rows);
    }
}
