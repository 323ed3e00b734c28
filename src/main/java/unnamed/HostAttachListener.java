package unnamed;

/**
 * A host that screens are attached to.
 */
public interface HostAttachListener {
}
