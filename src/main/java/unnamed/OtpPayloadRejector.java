/*
 * Same behaviour as ConsumerRejector: accept always ends in an exception. The static block adds a
 * third Marker2 binding, with indices 2 and 3.
 */
package unnamed;

public final class OtpPayloadRejector implements ProcessorMarker {
    public static final OtpPayloadRejector INSTANCE = new OtpPayloadRejector();

    static {
        Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object o1, Object o2) {
        if (o1 == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
