package unnamed;

/**
 * The client side of a measurement call: the app's package and the messenger answers go to.
 */
public final class ClientCallback {
    public final String packageName;
    /** The client's Messenger, or null. */
    public final Object messenger;

    public ClientCallback(String packageName, Object messenger) {
        this.packageName = packageName;
        this.messenger = messenger;
    }
}
