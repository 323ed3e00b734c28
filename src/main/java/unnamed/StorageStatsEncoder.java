/*
 * Serializes StorageStats for an object encoder: the static block builds one FieldDescriptor per
 * field, each carrying a Protobuf tag annotation, and accept adds the two byte counts to the
 * context under those descriptors.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/** Writes StorageStats as tagged fields 1 (current size) and 2 (limit). */
public final class StorageStatsEncoder implements ProcessorMarker {
    public static final StorageStatsEncoder INSTANCE = new StorageStatsEncoder();
    public static final FieldDescriptor CURRENT_CACHE_SIZE_BYTES;
    public static final FieldDescriptor MAX_CACHE_SIZE_BYTES;

    static {
        // The annotation map pairs the Protobuf annotation type with tag 1; it is wrapped as
        // immutable before the descriptor keeps it.
        HashMap map = DrawableFactory.annotationMap(Protobuf.class, new ProtobufTag(1));
        CURRENT_CACHE_SIZE_BYTES = new FieldDescriptor("currentCacheSizeBytes", DrawableFactory.immutableMap(map));
        HashMap map2 = DrawableFactory.annotationMap(Protobuf.class, new ProtobufTag(2));
        MAX_CACHE_SIZE_BYTES = new FieldDescriptor("maxCacheSizeBytes", DrawableFactory.immutableMap(map2));
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        // The first argument is always the stats object and the second the encoder context.
        StorageStats stats = (StorageStats) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(CURRENT_CACHE_SIZE_BYTES, stats.currentCacheSizeBytes);
        context.add(MAX_CACHE_SIZE_BYTES, stats.maxCacheSizeBytes);
    }
}
