package unnamed;

/** The layout of PCM audio frames: how many bytes one frame (every channel's sample) takes. */
public final class PcmFormat {
    public final int bytesPerFrame;

    public PcmFormat(int bytesPerFrame) {
        this.bytesPerFrame = bytesPerFrame;
    }
}
