/*
 * Final subclass that adds nothing and passes index and flag to BirthdayStripBinding.
 */
package unnamed;

public final class ExtendedRangeBase
        extends BirthdayStripBinding {
    public ExtendedRangeBase(final int index, final boolean flag) {
        super(index, flag);
    }
}
