package unnamed;

/** Metadata of cached content, stored as named values. */
public interface MetadataStore {
}
