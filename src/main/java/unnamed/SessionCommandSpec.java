package unnamed;

/** A session command: a predefined command code, or 0 with a custom action. */
public final class SessionCommandSpec {
    public final int commandCode;
    public final String customAction;

    public SessionCommandSpec(int commandCode, String customAction) {
        this.commandCode = commandCode;
        this.customAction = customAction;
    }
}
