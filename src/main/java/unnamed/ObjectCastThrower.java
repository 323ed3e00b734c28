/*
 * Singleton ProcessorMarker whose accept always throws: NullPointerException after casting the
 * second argument when the first is null, ClassCastException otherwise. Loading the class runs
 * Registry.build over four nested ConfigOption bindings wrapped with indices 2, 3 and 4.
 */
package unnamed;

public final class ObjectCastThrower implements ProcessorMarker {
    public static final ObjectCastThrower INSTANCE = new ObjectCastThrower();

    static {
        Registry.build(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, new Factory(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ProcessorMarker
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncodingContext context = (EncodingContext) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
