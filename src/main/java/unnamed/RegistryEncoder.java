package unnamed;

/**
 * Encoder of the registry type itself (TypeRegistry2), which has no fields: it writes nothing.
 */
public final class RegistryEncoder implements ProcessorMarker {
    public static final RegistryEncoder INSTANCE = new RegistryEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
    }
}
