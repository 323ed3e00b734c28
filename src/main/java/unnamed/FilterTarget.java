package unnamed;

/** The target part of a FilterKey; compared by equals only. */
public interface FilterTarget {
}
