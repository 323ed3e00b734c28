package unnamed;

/** A message zs6 holds in one of its repeated fields; like zs6, its field layout is given in hidden form. */
public final class ev6 extends HiddenMessage {
    static {
        Delegate.registerDefaultInstance(ev6.class, new ev6());
    }

    @Override
    protected Delegate newInstance() {
        return new ev6();
    }
}
