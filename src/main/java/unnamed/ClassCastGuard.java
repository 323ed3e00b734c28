/*
 * A processor whose accept always throws. Class initialization builds a Marker2 binding chain
 * around Factory(1) and passes it to Registry.build.
 */
package unnamed;

public final class ClassCastGuard implements ProcessorMarker {
    public static final ClassCastGuard INSTANCE = new ClassCastGuard();

    @Override
    public final void accept(Object target, Object argHolder) {
        // The cast of argHolder comes first, so a wrong argHolder type fails there; otherwise
        // throw null raises NullPointerException.
        if (target == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) argHolder;
            throw null;
        }

        throw new ClassCastException();
    }

    static {
        Class<Marker2> cls = Marker2.class;
        // Four nested bind calls on Marker2, with indices 2, 3 and 4 applied from the inside out.
        Registry.build(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(Registry.bind(cls, Registry.withIndex(
                Registry.bind(cls, new Factory(1)), 2)), 3)), 4)));
    }
}
