/*
 * Declares shared metadata keys for log records, each pairing a string name with the class of
 * value it carries.
 */
package unnamed;

public abstract class LogFields {
    public static final MetadataKey cause = new MetadataKey("cause", Throwable.class, false, false);
    public static final MetadataKey ratelimitCount = new MetadataKey("ratelimit_count", Integer.class, false, false);
    public static final MetadataKey samplingCount = new MetadataKey("sampling_count", Integer.class, false, false);
    public static final MetadataKey ratelimitPeriod = new MetadataKey("ratelimit_period", AsyncRunner2.class, false, false);
    public static final MetadataKey skipped = new MetadataKey("skipped", Integer.class, false, false);
    /**
     * groupBy and tags are IndexedFieldDescriptors with indices 0 and 1. Unlike the plain keys,
     * groupBy sets both flags to true and tags sets only the second one.
     */
    public static final IndexedFieldDescriptor groupBy = new IndexedFieldDescriptor("group_by", Object.class, true, true, 0);
    public static final MetadataKey forced = new MetadataKey("forced", Boolean.class, false, false);
    public static final IndexedFieldDescriptor tags = new IndexedFieldDescriptor("tags", LogTags.class, false, true, 1);
    public static final MetadataKey stackSize = new MetadataKey("stack_size", StackTrace.class, false, false);
}
