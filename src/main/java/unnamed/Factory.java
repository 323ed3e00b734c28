package unnamed;

/** The field number (tag) an encoder descriptor gives a field. */
public final class Factory {
    public final int tag;

    public Factory(int tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Factory && ((Factory) other).tag == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }
}
