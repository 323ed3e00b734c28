package unnamed;

/** What a GroupBuilder builds a group for. */
public interface GroupSpec {
}
