/*
 * Singleton encoder that writes a LogRequest's three fields to an ObjectEncoderContext. It uses
 * field descriptors built once in the static initializer.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogRequestEncoder implements ProcessorMarker {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT;
    public static final FieldDescriptor IMAGE_INFO;
    public static final FieldDescriptor DETECTOR_OPTIONS;

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        LogRequest logRequest = (LogRequest) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(INFERENCE_COMMON_LOG_EVENT, logRequest.inferenceCommonLogEvent);
        objectEncoderContext.add(IMAGE_INFO, logRequest.imageInfo);
        objectEncoderContext.add(DETECTOR_OPTIONS, logRequest.detectorOptions);
    }

    static {
        // Each descriptor carries an immutable map keyed by Item2.class whose ConverterFactory
        // gets a distinct argument, 1, 2 and 3 in field order.
        HashMap hashMap = Registry.mapOf(Item2.class, new ConverterFactory(1));
        INFERENCE_COMMON_LOG_EVENT = new FieldDescriptor("inferenceCommonLogEvent", DrawableFactory.immutableMap(hashMap));
        HashMap hashMap2 = Registry.mapOf(Item2.class, new ConverterFactory(2));
        IMAGE_INFO = new FieldDescriptor("imageInfo", DrawableFactory.immutableMap(hashMap2));
        HashMap hashMap3 = Registry.mapOf(Item2.class, new ConverterFactory(3));
        DETECTOR_OPTIONS = new FieldDescriptor("detectorOptions", DrawableFactory.immutableMap(hashMap3));
    }
}
