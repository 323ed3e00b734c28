package unnamed;

/**
 * Settings of one kind, told apart by type (2: clip audio effects).
 */
public final class Parameters {
    public int type;
}
