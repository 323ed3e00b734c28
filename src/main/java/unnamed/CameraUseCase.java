package unnamed;

/**
 * A use case bound to a camera: preview, still capture, video capture or a shared stream.
 */
public abstract class CameraUseCase {
    /** Told when the use case was reset (its stream rebuilt); null for nobody. */
    public Runnable resetListener;

    /** Tells the reset listener that the use case was reset. */
    public void notifyReset() {
        Runnable listener = resetListener;
        if (listener != null) {
            listener.run();
        }
    }
}
