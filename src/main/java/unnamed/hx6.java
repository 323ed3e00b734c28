package unnamed;

/** A message zs6 holds in one of its repeated fields; like zs6, its field layout is given in hidden form. */
public final class hx6 extends HiddenMessage {
    static {
        Delegate.registerDefaultInstance(hx6.class, new hx6());
    }

    @Override
    protected Delegate newInstance() {
        return new hx6();
    }
}
