package unnamed;

/** A record type named in ObjectSerializer's registration; it has no fields of its own. */
public final class FieldSpec {
}
