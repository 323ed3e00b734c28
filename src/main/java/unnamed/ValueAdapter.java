package unnamed;

/** The universal ASN.1 type a value class is registered under: its tag number and its class. */
public final class ValueAdapter {
    public final int tag;
    public final Class<?> type;

    public ValueAdapter(int tag, Class<?> type) {
        this.tag = tag;
        this.type = type;
    }
}
