/*
 * Singleton whose class initialisation registers a ConfigOption binding in Registry; accept never
 * returns, throwing NullPointerException (via throw null) for a null first argument and
 * ClassCastException otherwise.
 */
package unnamed;

public final class NullCheckedDispatcher implements ProcessorMarker {
    public static final NullCheckedDispatcher INSTANCE = new NullCheckedDispatcher();

    static {
        Registry.register(Registry.bind(ConfigOption.class, new ProtobufAnnotation(1)));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        if (o == null) {
            final ObjectEncoderContext context = (ObjectEncoderContext) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
