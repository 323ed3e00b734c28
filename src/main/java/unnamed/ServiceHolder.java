package unnamed;

public interface ServiceHolder {
    /**
     * Interface fields are implicitly static final, so this one-element list is built once when
     * the interface initializes.
     */
    ColumnBatch instance = ImmutableList2.of(new ServiceEntry());
}
