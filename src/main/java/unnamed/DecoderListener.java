package unnamed;

/** Where a track's exporter (a DecoderBase) sends what it produces. */
public interface DecoderListener {
}
