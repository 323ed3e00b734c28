/*
 * Holds one shared map-entry descriptor with string keys and message values.
 */
package unnamed;

public abstract class LiteSchemas {
    public static final MapEntryDescriptor ENTRY_SCHEMA = new MapEntryDescriptor(FieldType.STRING, FieldType.MESSAGE, UserColumns.newInstance());
}
