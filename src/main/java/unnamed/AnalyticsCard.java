/*
 * Holds a card's four values and compares cards by all four, so two cards built from equal values
 * are equal and hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** The stats card a system chat message can carry: title, optional date, sections and footer. */
public final class AnalyticsCard {
    public final String title;
    /**
     * May be null; Objects.equals and Objects.hash treat two null dates as the same.
     */
    public final String date;
    public final List sections;
    public final String footer;

    public AnalyticsCard(String title, String date, List sections, String footer) {
        this.title = title;
        this.date = date;
        this.sections = sections;
        this.footer = footer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnalyticsCard)) return false;
        AnalyticsCard o = (AnalyticsCard) other;
        return Objects.equals(title, o.title) && Objects.equals(date, o.date)
                && Objects.equals(sections, o.sections) && Objects.equals(footer, o.footer);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields that equals compares, so equal cards always share a hash
        // code.
        return Objects.hash(title, date, sections, footer);
    }

    @Override
    public String toString() {
        return "AnalyticsCard(title=" + title + ", date=" + date + ", sections=" + sections + ", footer=" + footer + ")";
    }
}
