/*
 * Holds a singleton INSTANCE and, during class initialization, registers one nested chain of Item2
 * bindings with Registry, so the registration runs once per class initialization. Static members
 * initialize in textual order, so INSTANCE exists before the registration runs. accept never
 * returns normally: a null value throws a NullPointerException through throw null, and any other
 * value throws ClassCastException.
 */
package unnamed;

/**
 * Has no instance state, so any instance behaves like INSTANCE.
 */
public final class TypeAdapterRegistry5 implements ProcessorMarker {

    /**
     * Created during class initialization, before the static block below runs.
     */
    public static final TypeAdapterRegistry5 INSTANCE = new TypeAdapterRegistry5();

    static {
        // Registers one chain for Item2, built inside out. A converter on ProtobufAnnotation(1) is
        // innermost, and each outer wrap adds a converter with the next ordinal, 2 through 7. The
        // nesting decides which ordinal wraps which, so a new ordinal must be added as a level at
        // the matching depth, keeping the numbers consecutive.
        Registry.register(
                Registry.bind(
                        Item2.class,
                        Registry.withIndex(
                                Registry.bind(
                                        Item2.class,
                                        Registry.withIndex(
                                                Registry.bind(
                                                        Item2.class,
                                                        Registry.withIndex(
                                                                Registry.bind(
                                                                        Item2.class,
                                                                        Registry.withIndex(
                                                                                Registry.bind(
                                                                                        Item2.class,
                                                                                        Registry.withIndex(
                                                                                                Registry.bind(
                                                                                                        Item2.class,
                                                                                                        Registry.withIndex(
                                                                                                                Registry.bind(
                                                                                                                        Item2.class,
                                                                                                                        new ProtobufAnnotation(1)
                                                                                                                ),
                                                                                                                2
                                                                                                        )
                                                                                                ),
                                                                                                3
                                                                                        )
                                                                                ),
                                                                                4
                                                                        )
                                                                ),
                                                                5
                                                        )
                                                ),
                                                6
                                        )
                                ),
                                7
                        )
                )
        );
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            // context is cast before the throw, so a context that isn't an EncodingContext gives
            // ClassCastException even when value is null.
            EncodingContext encodingContext = (EncodingContext) context;
            // Throwing a null reference raises NullPointerException in Java.
            throw null;
        }
        // Every non-null value ends here, whatever its type.
        throw new ClassCastException();
    }
}
