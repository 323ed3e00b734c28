/*
 * Item holding one text string. Equality, hash and toString all come from text alone, so two Notes
 * with equal text act as the same key, and text must be non-null for equals and hashCode.
 */
package unnamed;

/**
 * An item carrying a single free-form text.
 */
public final class Note extends BasePair {
    public final String text;

    public Note(String text) {
        super();
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Note)) return false;
        Note that = (Note) other;
        return text.equals(that.text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "Note(text=" + text + ")";
    }
}
