package unnamed;

/** One entry of a live event batch: an item to show, or an update to state already shown. */
public abstract class LiveEvent {
}
