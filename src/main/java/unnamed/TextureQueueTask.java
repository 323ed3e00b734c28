package unnamed;

/**
 * Queues one input texture of a SessionFrameProcessor, shown at timeUs, for hand-off downstream;
 * spec is the frame info current when it was queued.
 */
public final class TextureQueueTask implements ThrowingRunnable {
    public final SessionFrameProcessor processor;
    public final int textureId;
    public final FrameSpec spec;
    public final long timeUs;

    public TextureQueueTask(SessionFrameProcessor processor, int textureId, FrameSpec spec, long timeUs) {
        this.processor = processor;
        this.textureId = textureId;
        this.spec = spec;
        this.timeUs = timeUs;
    }

    @Override
    public void run() {
        AssetLoaderSession session = this.processor.sender;
        session.getClass();
        session.queueInputFrame(new Entry(this.textureId), this.timeUs);
    }
}
