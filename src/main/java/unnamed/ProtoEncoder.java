/*
 * A singleton encoder whose static initializer registers a Factory(1) binding for Marker2 when the
 * class loads. accept never returns normally: a null object throws NullPointerException through
 * "throw null", and any other object throws ClassCastException.
 */
package unnamed;

public final class ProtoEncoder implements ProcessorMarker {
    public static final ProtoEncoder INSTANCE = new ProtoEncoder();

    static {
        Registry.register(Registry.bind(Marker2.class, new Factory(1)));
    }

    @Override
    public final void accept(Object object, Object encoderContext) {
        if (object == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
            throw null;
        }

        throw new ClassCastException();
    }
}
