package unnamed;

/** A running flag and the lock that guards it. */
public final class FlagHolder {
    public final Object lock = new Object();
    public boolean running;
}
