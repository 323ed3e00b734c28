package unnamed;

/** One frame queued at a compositor input: who made it, the timed texture, how it is laid out. */
public final class InputFrameInfo {
    public final FrameProducer producer;
    public final TimedTexture timedTexture;
    public final SwitchableComponent overlaySettings;

    public InputFrameInfo(FrameProducer producer, TimedTexture timedTexture, SwitchableComponent overlaySettings) {
        this.producer = producer;
        this.timedTexture = timedTexture;
        this.overlaySettings = overlaySettings;
    }

    /** Gives the frame back to its producer. */
    public void release() {
        producer.releaseFrame(timedTexture.presentationTimeUs);
    }
}
