package unnamed;

/**
 * Encoder registered for MediaPickerUtils; that type has no fields, so nothing is written.
 */
public final class ValueWriterYc6 implements ProcessorMarker {
    public static final ValueWriterYc6 INSTANCE = new ValueWriterYc6();

    @Override
    public final void accept(Object obj, Object obj2) {
        // MediaPickerUtils has no fields to write.
    }
}
