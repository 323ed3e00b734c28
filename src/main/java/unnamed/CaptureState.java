package unnamed;

/** Shutter progress of one capture request; touched on the main thread only. */
public final class CaptureState {
    public boolean started;
    public boolean cancelled;
}
