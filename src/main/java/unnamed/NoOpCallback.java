package unnamed;

/** A callback that does nothing: the default of a listener nobody has set yet. */
public final class NoOpCallback implements ResultCallback9, Action2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    private NoOpCallback() {
    }

    @Override
    public Object invoke(Object value) {
        return KotlinUnit.INSTANCE;
    }

    @Override
    public Object invoke() {
        return KotlinUnit.INSTANCE;
    }
}
