package unnamed;

/** Makes the typed keys of {@link TypedKey}: one key a name, kept in TypedKey.registry. */
public final class KeyFactory {
    private KeyFactory() {
    }

    /** The key for name; made with value type type and registered the first time. */
    public static TypedKey create(String name, Object type) {
        synchronized (TypedKey.registry) {
            TypedKey key = (TypedKey) TypedKey.registry.get(name);
            if (key == null) {
                key = new TypedKey(name, type);
                TypedKey.registry.put(name, key);
            }
            return key;
        }
    }
}
