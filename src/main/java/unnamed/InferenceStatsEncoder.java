/*
 * Writes three fields of a FetchParams into an ObjectEncoderContext. Each field is written under a
 * named descriptor tagged with protobuf field numbers 1, 2 and 3. The descriptors are built once
 * in the static initializer and shared by all calls.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class InferenceStatsEncoder implements ProcessorMarker {
  public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();

  public static final FieldDescriptor logEventKeyDescriptor;
  public static final FieldDescriptor eventCountDescriptor;
  public static final FieldDescriptor inferenceDurationStatsDescriptor;

  static {
    // Each descriptor carries an unmodifiable annotation map that binds its protobuf tag.
    HashMap map = Registry.bind(ConfigOption.class, new ProtobufAnnotation(1));
    logEventKeyDescriptor = new FieldDescriptor("logEventKey", ListUtils.unmodifiableMap(map));
    HashMap map1 = Registry.bind(ConfigOption.class, new ProtobufAnnotation(2));
    eventCountDescriptor = new FieldDescriptor("eventCount", ListUtils.unmodifiableMap(map1));
    HashMap map2 = Registry.bind(ConfigOption.class, new ProtobufAnnotation(3));
    inferenceDurationStatsDescriptor =
        new FieldDescriptor("inferenceDurationStats", ListUtils.unmodifiableMap(map2));
  }

  @Override
  public final void accept(Object request, Object responseObj) throws IOException {
    FetchParams params = (FetchParams) request;
    ObjectEncoderContext ctx = (ObjectEncoderContext) responseObj;

    // The values go out in tag order: kind under logEventKey, limit under eventCount and cursor
    // under inferenceDurationStats.
    ctx.add(logEventKeyDescriptor, params.kind);
    ctx.add(eventCountDescriptor, params.limit);
    ctx.add(inferenceDurationStatsDescriptor, params.cursor);
  }
}
