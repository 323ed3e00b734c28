package unnamed;

/** Metadata keys a logging backend reads from a log entry. */
public final class MetadataKeys {
    /** The class a log entry is reported under, when it is not the log site's class. */
    public static final MetadataKey CLASS_NAME = new MetadataKey("class_name", String.class, false, false);
}
