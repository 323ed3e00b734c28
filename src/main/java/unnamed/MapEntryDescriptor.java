package unnamed;

/**
 * How one entry of a protobuf map field is encoded: the key's field type (field 1), the value's
 * field type (field 2), and the value an entry without one reads as.
 */
public final class MapEntryDescriptor {
    public final FieldType keyType;
    public final FieldType valueType;
    public final Object defaultValue;

    public MapEntryDescriptor(FieldType keyType, FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
