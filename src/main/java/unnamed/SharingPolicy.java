package unnamed;

/**
 * When a shared flow starts and stops sharing; named by its toString.
 */
public interface SharingPolicy {
}
