package unnamed;

/** A message zs6 holds in one of its repeated fields; like zs6, its field layout is given in hidden form. */
public final class v57 extends HiddenMessage {
    static {
        Delegate.registerDefaultInstance(v57.class, new v57());
    }

    @Override
    protected Delegate newInstance() {
        return new v57();
    }
}
