package unnamed;

/** Scrolls an item (ItemState.scroller). */
public final class ScrollHelper {
}
