package unnamed;

/** The data a SourceProvider supplies. */
public interface SourceData {
}
