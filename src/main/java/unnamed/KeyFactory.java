package unnamed;

/** Makes the typed keys of {@link Context2}: one key a name, kept in Context2.registry. */
public final class KeyFactory {
    private KeyFactory() {
    }

    /** The key for name; made with value type type and registered the first time. */
    public static Context2 create(String name, Object type) {
        synchronized (Context2.registry) {
            Context2 key = (Context2) Context2.registry.get(name);
            if (key == null) {
                key = new Context2(name, type);
                Context2.registry.put(name, key);
            }
            return key;
        }
    }
}
