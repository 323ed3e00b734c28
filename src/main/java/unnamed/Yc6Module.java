package unnamed;

/**
 * Encoder registered for Model06; that type has no fields, so nothing is written.
 */
public final class Yc6Module implements ProcessorMarker {
    public static final Yc6Module INSTANCE = new Yc6Module();

    @Override
    public final void accept(Object obj, Object obj2) {
        // Model06 has no fields to write.
    }
}
