package unnamed;

/** Holds the mapper that values filed under a key go through. */
public final class ValueMapperHolder {
    public final KeyValueMapper mapper;

    public ValueMapperHolder(KeyValueMapper mapper) {
        this.mapper = mapper;
    }
}
