package unnamed;

/**
 * The muxer of an export done in parts: mode 1 writes the first part (mux partial), mode 2 appends
 * the rest to the same file (append); 0 is a plain single-part export.
 */
public final class MuxerWrapper {
    public int mode;

    public MuxerWrapper(int mode) {
        this.mode = mode;
    }
}
