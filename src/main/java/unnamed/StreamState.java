package unnamed;

/** Which protocol the host's stream is pushed with; NONE while not streaming. */
public enum StreamState {
    NONE,
    RTMP,
    RTSP,
    SRT,
    UDP,
    /** Camera-preview role (StreamController): the preview is showing frames. */
    STREAMING
}
