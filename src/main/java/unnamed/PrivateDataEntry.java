package unnamed;

/** An ID3 private frame (PRIV): the owner's identifier and the owner's data. */
public final class PrivateDataEntry extends NamedValue {
    public final String owner;
    public final byte[] privateData;

    public PrivateDataEntry(String owner, byte[] privateData) {
        super("PRIV");
        this.owner = owner;
        this.privateData = privateData;
    }

    @Override
    public String toString() {
        return this.name + ": owner=" + this.owner;
    }
}
