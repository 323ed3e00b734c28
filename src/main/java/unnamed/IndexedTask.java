package unnamed;

/**
 * A texture-input task; kind selects it: 1 ends the input of a SessionFrameProcessor (target) once
 * its waiting frames are handed on, 2 flushes a frame hand-off session (an AssetLoaderSession).
 */
public final class IndexedTask implements ThrowingRunnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1: {
                AssetLoaderSession session = ((SessionFrameProcessor) this.target).sender;
                session.getClass();
                session.endOfStream();
                return;
            }
            case 2:
                ((AssetLoaderSession) this.target).flush();
                return;
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
