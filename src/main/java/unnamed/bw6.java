package unnamed;

/** A message zs6 holds in one of its repeated fields; like zs6, its field layout is given in hidden form. */
public final class bw6 extends HiddenMessage {
    static {
        Delegate.registerDefaultInstance(bw6.class, new bw6());
    }

    @Override
    protected Delegate newInstance() {
        return new bw6();
    }
}
