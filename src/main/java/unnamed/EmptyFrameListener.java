package unnamed;

/** A frame listener that hears nothing: the one a video sink has until setFrameCallback. */
public final class EmptyFrameListener implements FrameListener {
}
