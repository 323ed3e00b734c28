package unnamed;

/** A slot a callback sets its value into (u). */
public final class t64 {
    public volatile Object u;
}
