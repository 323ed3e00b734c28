package unnamed;

/** Metadata keys a logging backend reads from a log entry. */
public final class MetadataKeys {
    /** The class a log entry is reported under, when it is not the log site's class. */
    public static final FieldDescriptor2 CLASS_NAME = new FieldDescriptor2("class_name", String.class, false, false);
}
