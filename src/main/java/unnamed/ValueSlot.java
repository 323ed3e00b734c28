package unnamed;

/** A slot a callback sets its value into. */
public final class ValueSlot {
    public volatile Object value;
}
