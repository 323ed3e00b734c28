package unnamed;

/**
 * Torch of a use-case graph.
 */
public final class TorchController {
}
