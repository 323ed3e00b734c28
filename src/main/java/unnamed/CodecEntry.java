package unnamed;

/**
 * A codec the device offers, by its name (e.g. "c2.android.aac.decoder" or "OMX.google.h264.decoder").
 */
public final class CodecEntry {
    public final String name;

    public CodecEntry(String name) {
        this.name = name;
    }
}
