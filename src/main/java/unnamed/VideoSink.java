package unnamed;

/** What a VideoRendererFactory makes for a video track: a sink frames are sent to. */
public interface VideoSink {
}
