package unnamed;

/** The background thread that runs a decoder's decode loop until it is released. */
public final class DecodeThread extends Thread {
    public final BufferDecoder decoder;

    public DecodeThread(BufferDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = decoder;
    }

    @Override
    public void run() {
        try {
            while (decoder.decodeLoop()) {
                // Each pass decodes one queued input buffer.
            }
        } catch (InterruptedException e) {
            // Interrupted while waiting for work; the thread ends.
            Thread.currentThread().interrupt();
        }
    }
}
