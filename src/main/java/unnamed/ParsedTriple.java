package unnamed;

/**
 * Snapshot of the three values held by a builder.
 */
public final class ParsedTriple {
    public final MetadataHolder first;
    public final Integer second;
    public final ColorHolder third;

    public ParsedTriple(BirthdayStripBinding builder) {
        // Throws ClassCastException if a slot holds another type. Null values pass through.
        this.first = (MetadataHolder) builder.metadata;
        this.second = (Integer) builder.count;
        this.third = (ColorHolder) builder.stats;
    }
}
