package unnamed;

/** The input a track's exporter (a DecoderBase) gives each media item it takes samples from. */
public interface RendererHandle {
}
