package unnamed;

/** A message zs6 holds in its field zzp; like zs6, its field layout is given in hidden form. */
public final class ux6 extends HiddenMessage {
    static {
        Delegate.registerDefaultInstance(ux6.class, new ux6());
    }

    @Override
    protected Delegate newInstance() {
        return new ux6();
    }
}
