package unnamed;

/**
 * The target a processing chain renders to.
 */
public interface TargetHandle {
}
