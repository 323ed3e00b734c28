package unnamed;

/** Takes the buffer output is about to be written into. */
public interface OutputCallback {
    void accept(CoroutineDelegate output);
}
