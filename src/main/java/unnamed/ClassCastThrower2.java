/*
 * Loading the class registers three nested Marker2 bindings. accept never returns normally: with a
 * null first argument it casts the second to EncoderContext2 and throws NullPointerException,
 * otherwise it throws ClassCastException.
 */
package unnamed;

public final class ClassCastThrower2 implements ProcessorMarker {
    public static final ClassCastThrower2 INSTANCE = new ClassCastThrower2();

    static {
        Registry.register(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext2 encoderContext = (EncoderContext2) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
