package unnamed;

/** A message zs6 holds in its field zzq; like zs6, its field layout is given in hidden form. */
public final class dy6 extends HiddenMessage {
    static {
        Delegate.registerDefaultInstance(dy6.class, new dy6());
    }

    @Override
    protected Delegate newInstance() {
        return new dy6();
    }
}
