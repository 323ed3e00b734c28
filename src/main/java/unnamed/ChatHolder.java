package unnamed;

/**
 * Holds the analytics hub a delayed job acts on.
 */
public final class ChatHolder {
    public final Object activity;

    public ChatHolder(Object activity) {
        this.activity = activity;
    }
}
