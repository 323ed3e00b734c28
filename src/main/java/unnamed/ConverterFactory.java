package unnamed;

/** The field number (tag) an encoder descriptor gives a field. */
public final class ConverterFactory {
    public final int tag;

    public ConverterFactory(int tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConverterFactory && ((ConverterFactory) other).tag == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }
}
