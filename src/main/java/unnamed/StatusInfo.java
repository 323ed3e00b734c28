package unnamed;

/** One part of a ParsedRecord (held only). */
public final class StatusInfo {
}
