package unnamed;

/** Capture-request options to add to a capture request's own options. */
public final class s32 {
    public final am3 options;

    public s32(am3 options) {
        this.options = options;
    }
}
