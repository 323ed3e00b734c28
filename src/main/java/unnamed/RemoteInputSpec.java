package unnamed;

/**
 * A free-text reply field of a notification action. The app's actions carry none, so an action's
 * list of these is always null.
 */
public final class RemoteInputSpec {
    public String resultKey;
    public CharSequence label;
}
