package unnamed;

/**
 * Which container brand a file declares; named by its toString.
 */
public interface BrandPolicy {
}
