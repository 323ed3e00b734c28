package unnamed;

/** A frame handed to a video sink to be shown or encoded at its time. */
public interface FrameRequest {
}
