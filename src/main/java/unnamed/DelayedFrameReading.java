package unnamed;

/** The format of the frames a video sink receives from the next input stream on. */
public interface DelayedFrameReading {
}
