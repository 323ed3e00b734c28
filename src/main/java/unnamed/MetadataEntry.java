package unnamed;

/**
 * One entry of a stream's metadata (MotionPhotoMetadata is one); also a log record type registered
 * with its encoder (MetadataEntryEncoder) in TypeRegistry2. No caller uses members of it.
 */
public interface MetadataEntry extends DataHandler {
}
