package unnamed;

import java.util.Objects;

/** One entry of a multiset: an element and how many times it is held. */
public class CountedEntry {
    public final Object element;
    public final int occurrences;

    public CountedEntry(Object element, int occurrences) {
        this.element = element;
        this.occurrences = occurrences;
    }

    public final int count() {
        return occurrences;
    }

    public final int getCount() {
        return occurrences;
    }

    public final Object getElement() {
        return element;
    }

    /** Equal to another entry with an equal element and the same count. */
    @Override
    public boolean equals(Object other) {
        return other instanceof CountedEntry && occurrences == ((CountedEntry) other).occurrences
                && Objects.equals(element, ((CountedEntry) other).element);
    }

    @Override
    public int hashCode() {
        return (element == null ? 0 : element.hashCode()) ^ occurrences;
    }

    /** "element", or "element x count" when held more than once. */
    @Override
    public String toString() {
        String text = String.valueOf(element);
        return occurrences == 1 ? text : text + " x " + occurrences;
    }
}
