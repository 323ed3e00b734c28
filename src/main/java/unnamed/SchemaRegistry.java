package unnamed;

/**
 * Finds the schema of a lite message class. The messages here freeze themselves, so one schema
 * serves every class: making a message immutable marks it so.
 */
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    public SchemaRegistry schemaFor(Class messageClass) {
        return this;
    }

    public void makeImmutable(Object message) {
        ((LiteMessage) message).markImmutable();
    }
}
