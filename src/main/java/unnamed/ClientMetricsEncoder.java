/*
 * Serializes a ClientMetrics object by adding its window, log source metrics, global metrics and
 * app namespace to an ObjectEncoderContext, each under its own FieldDescriptor. The static block
 * builds the four descriptors, each carrying a Protobuf annotation whose tag runs from 1 to 4 in
 * the same order that accept writes the fields.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ClientMetricsEncoder implements ProcessorMarker {
    /**
     * Holds no per-call state, so this one shared instance serves every encode.
     */
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor WINDOW;
    public static final FieldDescriptor LOG_SOURCE_METRICS;
    public static final FieldDescriptor GLOBAL_METRICS;
    public static final FieldDescriptor APP_NAMESPACE;

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(WINDOW, clientMetrics.window);
        objectEncoderContext.add(LOG_SOURCE_METRICS, clientMetrics.logSourceMetrics);
        objectEncoderContext.add(GLOBAL_METRICS, clientMetrics.globalMetrics);
        objectEncoderContext.add(APP_NAMESPACE, clientMetrics.appNamespace);
    }

    static {
        // Each descriptor pairs a field name with an immutable map holding its Protobuf tag;
        // window is tag 1, and the next three fields take 2, 3 and 4.
        HashMap map = DrawableFactory.annotationMap(Protobuf.class, new ProtobufTag(1));
        WINDOW = new FieldDescriptor("window", DrawableFactory.immutableMap(map));
        HashMap map2 = DrawableFactory.annotationMap(Protobuf.class, new ProtobufTag(2));
        LOG_SOURCE_METRICS = new FieldDescriptor("logSourceMetrics", DrawableFactory.immutableMap(map2));
        HashMap map3 = DrawableFactory.annotationMap(Protobuf.class, new ProtobufTag(3));
        GLOBAL_METRICS = new FieldDescriptor("globalMetrics", DrawableFactory.immutableMap(map3));
        HashMap map4 = DrawableFactory.annotationMap(Protobuf.class, new ProtobufTag(4));
        APP_NAMESPACE = new FieldDescriptor("appNamespace", DrawableFactory.immutableMap(map4));
    }
}
