package unnamed;

/**
 * Encoder registered for JsonUtil; that type has no fields, so nothing is written.
 */
public final class JsonUtilEncoder implements ProcessorMarker {
    public static final JsonUtilEncoder INSTANCE = new JsonUtilEncoder();

    @Override
    public final void accept(Object obj, Object obj2) {
        // JsonUtil has no fields to write.
    }
}
