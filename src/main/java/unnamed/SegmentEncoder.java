/*
 * Encodes a Segment by adding its startMs and then its endMs to an ObjectEncoderContext. It uses
 * two field descriptors that the static block builds once.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/** Writes a segment's start and end times as tagged fields. */
public final class SegmentEncoder implements ProcessorMarker {
    public static final SegmentEncoder INSTANCE = new SegmentEncoder();

    static {
        // Each descriptor gets an immutable map built from ConfigOption.class and a
        // ProtobufAnnotation of 1 or 2.
        HashMap tagMap = DrawableFactory.annotationMap(ConfigOption.class, new ProtobufAnnotation(1));
        START_MS_FIELD = new FieldDescriptor("startMs", DrawableFactory.immutableMap(tagMap));
        HashMap tagMap2 = DrawableFactory.annotationMap(ConfigOption.class, new ProtobufAnnotation(2));
        END_MS_FIELD = new FieldDescriptor("endMs", DrawableFactory.immutableMap(tagMap2));
    }

    public static final FieldDescriptor START_MS_FIELD;

    public static final FieldDescriptor END_MS_FIELD;

    @Override
    public final void accept(Object arg0, Object arg1) throws IOException {
        // The arguments must be a Segment and an ObjectEncoderContext; anything else throws
        // ClassCastException before any field is written.
        Segment segment = (Segment) arg0;
        ObjectEncoderContext holder = (ObjectEncoderContext) arg1;
        holder.add(START_MS_FIELD, segment.startMs);
        holder.add(END_MS_FIELD, segment.endMs);
    }
}
