/*
 * Writes a DetectorSettings object into an ObjectEncoderContext as three named fields, tagged 1, 2
 * and 3. The descriptors are built once when the class loads and shared through the single
 * INSTANCE, so accept only reads static state.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class DetectorSettingsEncoder implements ProcessorMarker {
    public static final DetectorSettingsEncoder INSTANCE = new DetectorSettingsEncoder();
    public static final FieldDescriptor detectorModeField;
    public static final FieldDescriptor streamModeSmoothingRatioField;
    public static final FieldDescriptor rawSizeMaskEnabledField;

    static {
        // Each field gets its own PrimitiveType map, sealed before it is attached to the
        // descriptor.
        HashMap properties = Registry.mapOf(PrimitiveType.class, new FieldTag(1));
        detectorModeField = new FieldDescriptor("detectorMode", DrawableFactory.immutableMap(properties));
        properties = Registry.mapOf(PrimitiveType.class, new FieldTag(2));
        streamModeSmoothingRatioField = new FieldDescriptor("streamModeSmoothingRatio", DrawableFactory.immutableMap(properties));
        HashMap maskProperties = Registry.mapOf(PrimitiveType.class, new FieldTag(3));
        rawSizeMaskEnabledField = new FieldDescriptor("rawSizeMaskEnabled", DrawableFactory.immutableMap(maskProperties));
    }

    @Override
    public final void accept(Object item, Object target) throws IOException {
        // Both arguments are cast without checks, so any other types throw ClassCastException.
        // Fields are written in tag order 1, 2, 3.
        DetectorSettings settings = (DetectorSettings) item;
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        context.add(detectorModeField, settings.detectorMode);
        context.add(streamModeSmoothingRatioField, settings.streamModeSmoothingRatio);
        context.add(rawSizeMaskEnabledField, settings.rawSizeMaskEnabled);
    }
}
