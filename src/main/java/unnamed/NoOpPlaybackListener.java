package unnamed;

/**
 * Every callback does nothing, so this can be used wherever a tx5 is required and no reaction is
 * wanted.
 */
public final class NoOpPlaybackListener extends tx5 {
    @Override
    public final void a(int i) {
    }

    @Override
    public final void c(int i) {
    }

    @Override
    public final void b(int i, float f, int j) {
    }
}
