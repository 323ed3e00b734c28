package unnamed;

/** Finds the full protobuf extension registry class, when the app bundles it. */
public final class LiteRegistryLoader {
    /** The full registry class, or null when only the lite runtime is present. */
    public static final Class registryClass = load("com.google.protobuf.ExtensionRegistry");

    private LiteRegistryLoader() {
    }

    static Class load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
