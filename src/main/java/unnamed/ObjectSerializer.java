/*
 * Singleton ProcessorMarker. Its static block builds a registry that binds FieldSpec three times
 * with indexes, and its accept always ends in an exception.
 */
package unnamed;

public final class ObjectSerializer implements ProcessorMarker {
    public static final ObjectSerializer INSTANCE = new ObjectSerializer();

    static {
        // Built innermost first: FieldTag(1) is bound, then wrapped with index 2, bound, given
        // index 3, bound again, and passed to Registry.build.
        Registry.build(Registry.bind(FieldSpec.class,
                Registry.withIndex(Registry.bind(FieldSpec.class,
                        Registry.withIndex(Registry.bind(FieldSpec.class, new FieldTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // A null first argument hits throw null, which raises NullPointerException; any other
        // value raises ClassCastException.
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
