/*
 * Writes a ConfigValues record into an ObjectEncoderContext. accept casts its two arguments, then
 * adds five fields, each under its own descriptor, in a fixed order. The descriptors are made
 * once, by name, and every call through INSTANCE shares them.
 */
package unnamed;

/**
 * Encodes ConfigValues by its public fields, one descriptor each, in declaration order.
 */
public final class ConfigValuesEncoder implements ProcessorMarker {
    public static final ConfigValuesEncoder INSTANCE = new ConfigValuesEncoder();
    public static final FieldDescriptor timeoutMillisField = FieldDescriptor.of("timeoutMillis");
    public static final FieldDescriptor optionsField = FieldDescriptor.of("options");
    public static final FieldDescriptor enabledField = FieldDescriptor.of("enabled");
    public static final FieldDescriptor verboseField = FieldDescriptor.of("verbose");
    public static final FieldDescriptor debugField = FieldDescriptor.of("debug");

    @Override
    public final void accept(Object obj, Object obj2) {
        // Both casts throw ClassCastException if accept is given arguments of other types.
        ConfigValues record = (ConfigValues) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        context.add(timeoutMillisField, record.timeoutMillis);
        context.add(optionsField, record.options);
        context.add(enabledField, record.enabled);
        context.add(verboseField, record.verbose);
        context.add(debugField, record.debug);
    }
}
