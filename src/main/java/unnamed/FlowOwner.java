package unnamed;

/**
 * The flow a SuspendContinuation11 frame keeps across a suspension; the frame uses no members of it.
 */
public final class FlowOwner {
}
