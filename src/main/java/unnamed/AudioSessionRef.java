package unnamed;

/** Points at the audio session (an AudioSessionHolder) a refresher routes for. */
public final class AudioSessionRef {
    public final Object holder;

    public AudioSessionRef(Object holder) {
        this.holder = holder;
    }
}
