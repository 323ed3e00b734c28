package unnamed;

/** A message zs6 holds in one of its repeated fields; like zs6, its field layout is given in hidden form. */
public final class it6 extends HiddenMessage {
    static {
        Delegate.registerDefaultInstance(it6.class, new it6());
    }

    @Override
    protected Delegate newInstance() {
        return new it6();
    }
}
