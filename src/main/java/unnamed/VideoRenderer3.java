package unnamed;

/** The video side of an export: the encoder sink frames go to and when the last one was released. */
public final class VideoRenderer3 {
    public final Sink sink;
    /** Release time of the last frame, in microseconds. */
    public long lastReleasedTimeUs;

    public VideoRenderer3(Sink sink) {
        this.sink = sink;
    }

    /** The encoder that takes the rendered frames. */
    public interface Sink {
        /** Hands the frames rendered so far to the encoder. */
        void flush() throws ExportException;

        /** The encoder's input surface for frames of this size. */
        SurfaceInfo getSurfaceInfo(int width, int height) throws ExportException;
    }
}
