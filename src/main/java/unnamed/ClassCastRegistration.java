/*
 * Registers Marker2 with a Factory(1) binding when the class loads; `accept` never returns
 * normally.
 */
package unnamed;

public final class ClassCastRegistration implements ProcessorMarker {
    public static final ClassCastRegistration INSTANCE = new ClassCastRegistration();

    static {
        Registry.register(Registry.bind(Marker2.class, new Factory(1)));
    }

    @Override
    public final void accept(Object thisObject, Object argHolder) {
        // A null receiver ends in `throw null`, which raises a NullPointerException; any other
        // receiver gets a ClassCastException.
        if (thisObject == null) {
            ObjectEncoderContext holder = (ObjectEncoderContext) argHolder;
            throw null;
        }
        throw new ClassCastException();
    }
}
