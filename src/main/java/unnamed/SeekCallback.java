package unnamed;

/** Told when the user seeks to a frame or cancels the seek. */
public interface SeekCallback {
    void onSeek(long frameUs);

    void onSeekCancelled();
}
