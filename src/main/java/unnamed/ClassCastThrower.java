/*
 * Singleton ProcessorMarker whose accept never returns normally: a null first argument casts the
 * second to EncodingContext and then throws NullPointerException, and anything else throws
 * ClassCastException.
 */
package unnamed;

public final class ClassCastThrower implements ProcessorMarker {
    public static final ClassCastThrower INSTANCE = new ClassCastThrower();

    static {
        Registry.build(Registry.bind(ConfigOption.class, new Factory(1)));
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
