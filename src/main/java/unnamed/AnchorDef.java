package unnamed;

/**
 * Where analysed camera frames go: the processor that reads them.
 */
public final class AnchorDef {
    public final FrameProcessor processor;

    public AnchorDef(FrameProcessor processor) {
        this.processor = processor;
    }
}
