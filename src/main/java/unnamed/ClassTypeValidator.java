/*
 * Holds a singleton whose accept always throws: a null value reaches a throw of null, which raises
 * NullPointerException, and any other value raises ClassCastException. Loading the class also runs
 * Registry.build over three nested Marker2 bindings indexed 2 and 3.
 */
package unnamed;

public final class ClassTypeValidator implements ProcessorMarker {

    public static final ClassTypeValidator INSTANCE;

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            final EncoderContext context = (EncoderContext) target;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        INSTANCE = new ClassTypeValidator();
        Registry.build(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, Registry.withIndex(Registry.bind(Marker2.class, new Factory(1)), 2)), 3)));
    }
}
