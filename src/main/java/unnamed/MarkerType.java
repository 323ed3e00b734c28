package unnamed;

/** A record type named in Marker2Registration's registration; it has no fields of its own. */
public final class MarkerType {
}
