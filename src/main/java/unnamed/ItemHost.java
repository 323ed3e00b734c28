package unnamed;

/** The host an ItemState belongs to. */
public final class ItemHost {
}
