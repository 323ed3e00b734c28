package unnamed;

/** A message zs6 holds in its field zzs (set by zs6.o); like zs6, its field layout is given in hidden form. */
public final class eu6 extends HiddenMessage {
    static {
        Delegate.registerDefaultInstance(eu6.class, new eu6());
    }

    @Override
    protected Delegate newInstance() {
        return new eu6();
    }
}
