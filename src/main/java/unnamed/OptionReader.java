package unnamed;

/** A holder of options; the members belong to each kind of holder. */
public interface OptionReader {
}
