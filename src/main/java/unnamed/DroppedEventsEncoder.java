/*
 * Encodes a DroppedEvents object through an ObjectEncoderContext, writing its eventsDroppedCount
 * and reason fields. The two FieldDescriptor constants are built once in the static initializer.
 * Each constant carries a Protobuf annotation with its tag: 1 for the count and 3 for the reason.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class DroppedEventsEncoder implements ProcessorMarker {
    public static final DroppedEventsEncoder INSTANCE = new DroppedEventsEncoder();
    public static final FieldDescriptor eventsDroppedCount;
    public static final FieldDescriptor reason;

    static {
        // Protobuf tags identify fields in the encoded output, so changing 1 or 3 changes what
        // readers of that output see.
        HashMap countProperties = DrawableFactory.annotationMap(Protobuf.class, new ProtobufTag(1));
        eventsDroppedCount = new FieldDescriptor("eventsDroppedCount", DrawableFactory.immutableMap(countProperties));
        HashMap reasonProperties = DrawableFactory.annotationMap(Protobuf.class, new ProtobufTag(3));
        reason = new FieldDescriptor("reason", DrawableFactory.immutableMap(reasonProperties));
    }

    @Override
    public final void accept(Object object, Object objectEncoderContext) throws IOException {
        // Both casts assume the caller passes a DroppedEvents and an ObjectEncoderContext; any
        // other type throws ClassCastException.
        DroppedEvents droppedEvents = (DroppedEvents) object;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) objectEncoderContext;
        encoderContext.e(eventsDroppedCount, droppedEvents.eventsDroppedCount);
        encoderContext.a(reason, droppedEvents.reason);
    }
}
