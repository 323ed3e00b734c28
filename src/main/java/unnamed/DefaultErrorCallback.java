package unnamed;

/** The default three-argument callback: it takes the call and does nothing with it. */
public final class DefaultErrorCallback implements ErrorCallback {
    public static final DefaultErrorCallback INSTANCE = new DefaultErrorCallback();

    private DefaultErrorCallback() {
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        return KotlinUnit.INSTANCE;
    }
}
