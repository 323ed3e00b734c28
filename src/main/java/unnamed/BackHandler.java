package unnamed;

/** Holds the back callback currently registered, or null while none is. */
public final class BackHandler {
    public BackCallback current;
}
