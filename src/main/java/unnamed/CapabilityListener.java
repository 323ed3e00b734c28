package unnamed;

/** Hears that a renderer's capabilities changed. */
public interface CapabilityListener {
}
