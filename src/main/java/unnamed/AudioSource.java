package unnamed;

/** Which tracks a recording takes: audio and video, audio only, or video only. */
public enum AudioSource {
    ALL,
    AUDIO,
    VIDEO
}
