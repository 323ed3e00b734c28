/*
 * Holds no state of its own: the one shared INSTANCE writes every LabeledList through two field
 * descriptors that the static block builds once, each carrying a Protobuf annotation with its tag,
 * and accept adds the list's name and items to the encoder context under those two descriptors.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/** Writes a LabeledList (a log source and its dropped-event counts) as tagged fields 1 and 2. */
public final class LabeledListEncoder implements ProcessorMarker {
    public static final LabeledListEncoder INSTANCE = new LabeledListEncoder();
    public static final FieldDescriptor LOG_SOURCE;
    public static final FieldDescriptor LOG_EVENT_DROPPED;

    static {
        HashMap map = DrawableFactory.annotationMap(Protobuf.class, new ProtobufTag(1));
        LOG_SOURCE = new FieldDescriptor("logSource", DrawableFactory.immutableMap(map));
        HashMap map2 = DrawableFactory.annotationMap(Protobuf.class, new ProtobufTag(2));
        LOG_EVENT_DROPPED = new FieldDescriptor("logEventDropped", DrawableFactory.immutableMap(map2));
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if anything other than a LabeledList and an
        // ObjectEncoderContext is passed in.
        LabeledList list = (LabeledList) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(LOG_SOURCE, list.name);
        context.add(LOG_EVENT_DROPPED, list.items);
    }
}
