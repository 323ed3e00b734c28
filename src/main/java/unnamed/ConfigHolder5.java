package unnamed;

/** The outcome of a successful authentication: the crypto object it unlocked (or null) and how the user proved who they are. */
public final class ConfigHolder5 {
    public final TimelineRefresher cryptoObject;
    public final int authenticationType;

    public ConfigHolder5(TimelineRefresher cryptoObject, int authenticationType) {
        this.cryptoObject = cryptoObject;
        this.authenticationType = authenticationType;
    }
}
