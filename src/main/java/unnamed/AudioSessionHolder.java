package unnamed;

/** An audio session's router (null until routing is followed). */
public final class AudioSessionHolder {
    public AudioRouter router;
}
