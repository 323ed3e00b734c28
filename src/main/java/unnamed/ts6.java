package unnamed;

/** A message zs6 holds in one of its repeated fields; like zs6, its field layout is given in hidden form. */
public final class ts6 extends HiddenMessage {
    static {
        Delegate.registerDefaultInstance(ts6.class, new ts6());
    }

    @Override
    protected Delegate newInstance() {
        return new ts6();
    }
}
