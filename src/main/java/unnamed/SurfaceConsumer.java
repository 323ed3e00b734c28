package unnamed;

/** Takes a processing node's output; told when the surface it was given has terminated. */
public interface SurfaceConsumer {
    void onSurfaceTerminated(int which);
}
