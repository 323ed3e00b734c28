/*
 * Immutable pair of a title and a list of tips.
 */
package unnamed;

import java.util.List;

public final class SafetySection {
    public final String title;
    public final List tips;

    public SafetySection(String title, List tips) {
        super();
        this.title = title;
        this.tips = tips;
    }

    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }
        if (!(o1 instanceof SafetySection)) {
            return false;
        }
        // title and tips are compared with equals directly, so a null in either field throws
        // NullPointerException here. hashCode has the same requirement.
        if (!this.title.equals(((SafetySection) o1).title)) {
            return false;
        }
        if (!this.tips.equals(((SafetySection) o1).tips)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.title.hashCode() * 31 + this.tips.hashCode();
    }

    @Override
    public final String toString() {
        // The printed prefix is SellaSafetySection, not the class name.
        final StringBuilder v = new StringBuilder("SellaSafetySection(title=").append(this.title).append(", tips=").append(this.tips);
        return v.append(")").toString();
    }
}
