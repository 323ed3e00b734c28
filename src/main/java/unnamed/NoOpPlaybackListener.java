package unnamed;

/**
 * Every callback does nothing, so this can be used wherever a page listener is required and no reaction is
 * wanted.
 */
public final class NoOpPlaybackListener extends PageChangeCallback {
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }
}
