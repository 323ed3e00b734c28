package unnamed;

/** The source part of a FilterKey; compared by equals only. */
public interface FilterSource {
}
