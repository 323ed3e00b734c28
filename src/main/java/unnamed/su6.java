package unnamed;

/** A message zs6 holds in its field zzv; like zs6, its field layout is given in hidden form. */
public final class su6 extends HiddenMessage {
    static {
        Delegate.registerDefaultInstance(su6.class, new su6());
    }

    @Override
    protected Delegate newInstance() {
        return new su6();
    }
}
