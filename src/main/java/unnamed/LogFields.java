package unnamed;

/**
 * The string names are the keys the fields are known by, so renaming one changes that key.
 */
public abstract class LogFields {
    public static final FieldDescriptor2 cause = new FieldDescriptor2("cause", Throwable.class, false, false);
    public static final FieldDescriptor2 ratelimitCount = new FieldDescriptor2("ratelimit_count", Integer.class, false, false);
    public static final FieldDescriptor2 samplingCount = new FieldDescriptor2("sampling_count", Integer.class, false, false);
    public static final FieldDescriptor2 ratelimitPeriod = new FieldDescriptor2("ratelimit_period", AsyncRunner2.class, false, false);
    public static final FieldDescriptor2 skipped = new FieldDescriptor2("skipped", Integer.class, false, false);
    /**
     * group_by and tags are the only indexed descriptors, using indices 0 and 1.
     */
    public static final IndexedFieldDescriptor groupBy = new IndexedFieldDescriptor("group_by", Object.class, true, true, 0);
    public static final FieldDescriptor2 forced = new FieldDescriptor2("forced", Boolean.class, false, false);
    public static final IndexedFieldDescriptor tags = new IndexedFieldDescriptor("tags", ValueWrapper2.class, false, true, 1);
    public static final FieldDescriptor2 stackSize = new FieldDescriptor2("stack_size", StackTrace.class, false, false);
}
