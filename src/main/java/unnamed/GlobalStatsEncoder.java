/*
 * Encodes a GlobalStats by adding its one field to the context passed as the second argument,
 * under a descriptor that is built once when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/** Writes GlobalStats: its storage stats as tagged field 1. */
public final class GlobalStatsEncoder implements ProcessorMarker {
    public static final GlobalStatsEncoder INSTANCE = new GlobalStatsEncoder();
    public static final FieldDescriptor STORAGE_METRICS;

    static {
        // The annotation map carries the Protobuf tag 1 and is made immutable before the
        // descriptor keeps it.
        HashMap map = DrawableFactory.annotationMap(Protobuf.class, new ProtobufTag(1));
        STORAGE_METRICS = new FieldDescriptor("storageMetrics", DrawableFactory.immutableMap(map));
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(STORAGE_METRICS, ((GlobalStats) obj).storageMetrics);
    }
}
