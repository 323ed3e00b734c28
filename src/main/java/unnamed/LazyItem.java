package unnamed;

/** The value LazyValueHolder hands out: made once, with nothing in it. */
public final class LazyItem {
}
