/*
 * Provides one shared encoder instance. Its static initializer calls Registry.build on three
 * nested ConfigOption bindings, the innermost using ProtobufAnnotation(1) and the outer two using
 * withIndex 2 and 3. accept writes no output: a null object ends in throw null, and any other
 * object raises ClassCastException.
 */
package unnamed;

public final class NullEncoder implements ProcessorMarker {
    public static final NullEncoder INSTANCE = new NullEncoder();

    static {
        Registry.build(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, Registry.withIndex(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object objectEncoderContext) {
        if (obj == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
