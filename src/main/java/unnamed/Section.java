/*
 * Holds the label of a section in an activity list; equality, hash and toString all depend on that
 * label alone.
 */
package unnamed;

public final class Section extends ActivityItem {
    public final String label;

    public Section(String label) {
        super();
        // getClass() throws for a null label, so a Section never holds null, and equals and
        // hashCode can use the label directly.
        label.getClass();
        this.label = label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Section)) {
            return false;
        }
        Section section = (Section) obj;
        return Intrinsics.areEqual(this.label, section.label);
    }

    public final int hashCode() {
        return this.label.hashCode();
    }

    public final String toString() {
        return StringHelpers.concat3("Section(label=", this.label, ")");
    }
}
