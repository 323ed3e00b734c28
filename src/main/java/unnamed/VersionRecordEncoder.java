/*
 * Writes a VersionRecord into an ObjectEncoderContext as nine named fields, through the one shared
 * INSTANCE.
 */
package unnamed;

/**
 * Encodes VersionRecord by its public fields, one descriptor each, in declaration order.
 */
public final class VersionRecordEncoder implements ProcessorMarker {
    public static final VersionRecordEncoder INSTANCE = new VersionRecordEncoder();
    /**
     * Each descriptor is made once and reused for every record, and its name is the key its field
     * is written under.
     */
    public static final FieldDescriptor heightField = FieldDescriptor.of("height");
    public static final FieldDescriptor minorField = FieldDescriptor.of("minor");
    public static final FieldDescriptor descriptionField = FieldDescriptor.of("description");
    public static final FieldDescriptor startTimeField = FieldDescriptor.of("startTime");
    public static final FieldDescriptor widthField = FieldDescriptor.of("width");
    public static final FieldDescriptor titleField = FieldDescriptor.of("title");
    public static final FieldDescriptor patchField = FieldDescriptor.of("patch");
    public static final FieldDescriptor majorField = FieldDescriptor.of("major");
    public static final FieldDescriptor endTimeField = FieldDescriptor.of("endTime");

    @Override
    public final void accept(Object obj, Object obj2) {
        VersionRecord record = (VersionRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // The calls follow the order of the descriptor constants above rather than grouping
        // related fields (height and width, or major, minor and patch, are apart). Changing this
        // order changes the order in which the context receives the fields.
        context.add(heightField, record.height);
        context.add(minorField, record.minor);
        context.add(descriptionField, record.description);
        context.add(startTimeField, record.startTime);
        context.add(widthField, record.width);
        context.add(titleField, record.title);
        context.add(patchField, record.patch);
        context.add(majorField, record.major);
        context.add(endTimeField, record.endTime);
    }
}
