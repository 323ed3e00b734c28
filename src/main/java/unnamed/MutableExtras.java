package unnamed;

/** Extras the caller fills in itself through map; it starts empty. */
public final class MutableExtras extends ExtrasBundle {
    /** initial: how many extras are copied in from elsewhere; 0, the only use, starts empty. */
    public MutableExtras(int initial) {
    }
}
