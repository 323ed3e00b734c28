package unnamed;

/**
 * Resolves channels by numeric id and entries by name.
 */
public interface Registry3 {
    ColumnBatch getChannel(int id);

    RegistryEntry lookup(String name) throws MuxerException;
}
